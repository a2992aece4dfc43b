package com.jess.arms.http.imageloader;

import android.widget.ImageView;

/**
 * Stand-in for MVPArms' ImageConfig (library not served here): the base of the image request
 * parameters a {@link BaseImageLoaderStrategy} reads.
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    /** Resource shown while loading (0 = none). */
    protected int placeholder;
    /** Resource shown when loading fails (0 = none). */
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
