/*
 * Feeds a product's photos to a banner slider, one slide per photo, and warms the Glide cache for
 * all of them when the adapter is built. When the product has no photos, it still shows one slide,
 * using the product's filename as the image source. Any null URL falls back to a placeholder
 * drawable.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.entities.CSMedia;
import com.solrito.commentsoldkit.entities.CSProduct;

import java.util.List;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class ProductSliderAdapter extends SliderAdapter {
    private CSProduct product;

    public ProductSliderAdapter(Context c, CSProduct product) {
        this.product = product;
        // Preloading is skipped when the helper judges the context unusable for Glide; slides
        // still bind normally later.
        if (GlideImageLoadingService.isValidContextForGlide(c)) {
            for (CSMedia photo : product.getPhotos()) {
                GlideApp.with(c).load(photo.getMediaURL()).preload();
            }
        }
    }

    public CSProduct getProduct() {
        return product;
    }

    @Override
    public int getItemCount() {
        int itemCount = product.getPhotos().size();
        // Never zero. For example, 3 photos give 3 slides, and 0 photos give 1 slide, which
        // onBindImageSlide fills from the filename at position 0.
        return (itemCount > 0) ? itemCount : 1;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        String mediaURL;
        List<CSMedia> photos = product.getPhotos();
        if (photos.size() > 0) {
            // Position indexes the photo list directly, which holds because the item count equals
            // the list size whenever the list is non-empty.
            if ((mediaURL = photos.get(position).getMediaURL()) != null) {
                viewHolder.bindImageSlide(mediaURL);
            } else {
                viewHolder.bindImageSlide(R.drawable.image_placeholder);
            }
        } else {
            if ((mediaURL = product.getFilename()) != null) {
                viewHolder.bindImageSlide(mediaURL);
            } else {
                viewHolder.bindImageSlide(R.drawable.image_placeholder);
            }
        }
        // Set on every bind, so each slide's image fits whole inside its frame.
        viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
