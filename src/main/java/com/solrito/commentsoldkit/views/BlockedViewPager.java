/*
 * A ViewPager whose swipe paging stays off until the public isPagingEnabled flag is set, and whose
 * page changes always jump without animation. While the flag is false, touch events are neither
 * intercepted nor consumed, so they pass on to other views. setCurrentItem still changes pages
 * either way.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BlockedViewPager extends ViewPager {
    /**
     * Starts false, so a new pager ignores swipes until code sets this.
     */
    public boolean isPagingEnabled = false;

    public BlockedViewPager(Context context) {
        super(context);
    }

    public BlockedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // always jump to the page without smooth scrolling
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // only consume the event if paging enabled
        boolean result = isPagingEnabled && super.onTouchEvent(event);
        if (isPagingEnabled && result) {
            // Each touch that the pager consumes is also reported as a click.
            performClick();
            return true;
        }
        return false;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Without the flag, the pager never intercepts, so child views keep receiving their
        // touches.
        return isPagingEnabled && super.onInterceptTouchEvent(event);
    }
}
