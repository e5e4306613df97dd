package com.solrito.commentsoldkit.modules.major;

import android.os.Bundle;

/** What the main screen's fragments may ask of the activity that holds them. */
public interface MajorActivityDisplayable {

    void pushNewActivity(Class<?> c, Bundle b);

    void showToolbar(boolean showOrHide);

    void goToTab(int tab);

    void updateToolbarWithTitle(int tab);
}
