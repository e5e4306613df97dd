// Stand-in for the BannerSlider library (ss.com.bannerslider), written for this project because that library is not served.
package ss.com.bannerslider.viewholder;

import android.view.View;
import android.widget.ImageView;

import ss.com.bannerslider.Slider;

/** Holds the ImageView of one slide and loads images into it via Slider.imageLoadingService. */
public class ImageSlideViewHolder {
    public ImageView imageView;

    public ImageSlideViewHolder(View itemView) {
        this.imageView = (ImageView) itemView;
    }

    public void bindImageSlide(String url) {
        if (Slider.imageLoadingService == null) {
            throw new IllegalStateException("Call Slider.init(ImageLoadingService) before binding slides");
        }
        Slider.imageLoadingService.loadImage(url, imageView);
    }

    public void bindImageSlide(int resId) {
        if (Slider.imageLoadingService == null) {
            throw new IllegalStateException("Call Slider.init(ImageLoadingService) before binding slides");
        }
        Slider.imageLoadingService.loadImage(resId, imageView);
    }
}
