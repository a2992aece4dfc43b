/*
 * Turns a CommonImageConfigImpl into one Glide request. The config's placeholder doubles as the
 * error image, and fit-centre and corner rounding are folded into the request options. The request
 * then loads into the config's ImageView, with or without a cross-fade. clear cancels whatever
 * Glide holds for that view.
 */
package cn.welverex.commom.imgaEngine.Strategy;

import android.content.Context;
import android.graphics.Bitmap;

import cn.welverex.commom.imgaEngine.config.CommonImageConfigImpl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

/**
 * Loads images with Glide: placeholder and error image, optional rounded corners, fit-centre and
 * cross-fade.
 */
public class CommonGlideImageLoaderStrategy implements BaseImageLoaderStrategy<CommonImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, CommonImageConfigImpl config) {
        RequestOptions options = new RequestOptions();
        // Resource id 0 means no placeholder, so in that case neither a placeholder nor an error
        // drawable is set.
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder()).error(config.getPlaceholder());
        }
        if (config.isFitCenter()) {
            options = options.fitCenter();
        }
        // Glide keeps one bitmap transformation per request, so a later transform would replace
        // the fitCenter set above. With rounding, both steps are chained in one
        // MultiTransformation, fit-centre first, so the corners are cut on the already scaled
        // bitmap.
        if (config.getImageRadius() > 0) {
            if (config.isFitCenter()) {
                options = options.transform(new MultiTransformation<Bitmap>(new FitCenter(),
                        new RoundedCorners(config.getImageRadius())));
            } else {
                options = options.transform(new RoundedCorners(config.getImageRadius()));
            }
        }
        // Cross-fade is on by default in the builder, so this branch is the usual path.
        if (config.isCrossFade()) {
            Glide.with(ctx).load(config.getUrl()).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(config.getImageView());
        } else {
            Glide.with(ctx).load(config.getUrl()).apply(options).into(config.getImageView());
        }
    }

    @Override
    public void clear(Context ctx, CommonImageConfigImpl config) {
        // Without a target view there is nothing for Glide to clear.
        if (config.getImageView() != null) {
            Glide.with(ctx).clear(config.getImageView());
        }
    }
}
