package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for ImageSelector's ImageLoader (library not served here): how the picker shows an
 * image path in an ImageView.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
