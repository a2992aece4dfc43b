/*
 * Creates one shared VafContext and its ViewManager for VirtualView on the first init, with an
 * image adapter that loads bitmaps through Glide and sets them on the target ImageBase. The
 * getters return null until init has run.
 */
package cn.welverex.commom.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.utils.ArmsUtils;
import com.tmall.wireless.vaf.framework.VafContext;
import com.tmall.wireless.vaf.framework.ViewManager;
import com.tmall.wireless.vaf.virtualview.Helper.ImageLoader;
import com.tmall.wireless.vaf.virtualview.view.image.ImageBase;

public class VirtualViewManager {
    private static VafContext sVafContext = null;
    private static ViewManager sViewManager = null;

    public static VafContext getVafContext(){
        return sVafContext;
    }

    public static ViewManager getViewManager(){
        return sViewManager;
    }

    public static void init(final Context context){
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        // Later calls skip creation, so the context captured by the adapter is the one from the
        // first call.
        if (null == sVafContext) {
            sVafContext = new VafContext(context);
            // 图片加载器
            sVafContext.setImageLoaderAdapter(new ImageLoader.IImageLoaderAdapter() {
                @Override
                public void bindImage(String url, final ImageBase imageBase, int targetW, int targetH) {
                    // The target width and height are not passed to Glide; the bitmap is applied
                    // when loading finishes.
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    imageBase.setBitmap(bitmap);
                                }
                            });
                }

                @Override
                public void getBitmap(String url, int width, int height, ImageLoader.Listener listener) {
                }
            });


            // The ViewManager is taken from the same VafContext and initialised with the same
            // context, so both share its state.
            sViewManager = sVafContext.getViewManager();
            sViewManager.init(context);
        }
    }
}
