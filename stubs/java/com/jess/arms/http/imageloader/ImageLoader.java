package com.jess.arms.http.imageloader;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * Stand-in for MVPArms' ImageLoader (library not served here): passes image requests to the
 * strategy configured with GlobalConfigModule.Builder#imageLoaderStrategy.
 */
public final class ImageLoader {
    @Nullable
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(@Nullable BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        strategy().loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(Context context, T config) {
        strategy().clear(context, config);
    }

    private BaseImageLoaderStrategy strategy() {
        // With no strategy configured this stub throws IllegalStateException, whereas MVPArms'
        // ImageLoader fails its null check with NullPointerException.
        if (mStrategy == null) {
            throw new IllegalStateException("Please implement BaseImageLoaderStrategy and call"
                    + " GlobalConfigModule.Builder#imageLoaderStrategy(BaseImageLoaderStrategy) in a ConfigModule's applyOptions");
        }
        return mStrategy;
    }
}
