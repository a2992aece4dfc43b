package com.jess.arms.http.imageloader;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * Stand-in for MVPArms' BaseImageLoaderStrategy (library not served here): the image loading
 * implementation (e.g. over Glide) that {@link ImageLoader} delegates to.
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(@Nullable Context ctx, @Nullable T config);

    void clear(@Nullable Context ctx, @Nullable T config);
}
