// Stand-in for the BannerSlider library (ss.com.bannerslider), written for this project because that library is not served.
package ss.com.bannerslider;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/** A frame holding a ViewPager that pages through the image slides of a SliderAdapter. */
public class Slider extends FrameLayout {
    public static ImageLoadingService imageLoadingService;

    private final ViewPager viewPager;
    private OnSlideChangeListener onSlideChangeListener;

    public interface OnSlideChangeListener {
        void onSlideChange(int position);
    }

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only a bare pager is set up, without the slide indicators, looping and timed automatic
     * paging the real slider offers, and attrs is only passed to the superclass.
     */
    public Slider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onSlideChangeListener != null) {
                    onSlideChangeListener.onSlideChange(position);
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public void setAdapter(SliderAdapter sliderAdapter) {
        viewPager.setAdapter(sliderAdapter == null ? null : new SlidePagerAdapter(sliderAdapter));
    }

    public void setOnSlideChangeListener(OnSlideChangeListener listener) {
        this.onSlideChangeListener = listener;
    }

    private static final class SlidePagerAdapter extends PagerAdapter {
        private final SliderAdapter sliderAdapter;

        SlidePagerAdapter(SliderAdapter sliderAdapter) {
            this.sliderAdapter = sliderAdapter;
        }

        @Override
        public int getCount() {
            return sliderAdapter.getItemCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            sliderAdapter.onBindImageSlide(position, new ImageSlideViewHolder(imageView));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
