package com.solrito.commentsoldkit.dagger;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import dagger.Module;

/** Makes Glide's processor generate GlideApp in this package. */
@GlideModule
@Module
public final class ImageGlideModule extends AppGlideModule {
}
