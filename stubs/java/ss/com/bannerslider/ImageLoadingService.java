// Stand-in for the BannerSlider library (ss.com.bannerslider), written for this project because that library is not served.
package ss.com.bannerslider;

import android.widget.ImageView;

/** Loads slide images; the app supplies an implementation through Slider.init. */
public interface ImageLoadingService {

    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView);
}
