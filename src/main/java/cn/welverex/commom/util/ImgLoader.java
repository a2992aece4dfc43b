/*
 * Loads images into ImageViews, either straight through Glide or through the ImageLoader held by
 * the app component, configured with CommonImageConfigImpl. Most URL-based methods return without
 * doing anything when the URL is null or empty, while the loadCanNull, loadWithError and
 * centre-crop variants hand any URL to Glide. The resource-id avatar path reads the OSS domain
 * from PreferenceMgr. When that domain is missing it first asks OSSUtil to fetch and store it,
 * then builds the avatar URL from the domain, the phone value and a stored key.
 */
package cn.welverex.commom.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welverex.commom.imgaEngine.config.CommonImageConfigImpl;
import cn.welverex.sdk.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ImgLoader {

    /**
     * Looks the loader up through the view's context, so every caller must pass a non-null
     * ImageView.
     */
    private static ImageLoader loader(ImageView iv){
        return ArmsUtils.obtainAppComponentFromContext(iv.getContext()).imageLoader();
    }

    /**
     * Both the empty-URL check and the null-view check end the call silently, leaving whatever the
     * view already shows.
     */
    public static void load(ImageView iv, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (iv != null) {
            Glide.with(iv.getContext()).load(url).into(iv);
        }
    }

    /**
     * Same as the two-argument form, but Glide is bound to the given context rather than to the
     * view's context.
     */
    public static void load(Context context, String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (iv != null) {
            Glide.with(context).load(url).into(iv);
        }
    }

    /**
     * Has no URL or view check, so an empty or null URL reaches Glide as it is.
     */
    public static void loadCanNull(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }

    public static void loadCanNull(Context context, String url, ImageView iv, int errorImg) {
        Glide.with(context).load(url).apply(RequestOptions.errorOf(errorImg)).into(iv);
    }

    /**
     * Loads a drawable or mipmap resource id instead of a URL.
     */
    public static void load(Context context, int resId, ImageView iv) {
        Glide.with(context).load(resId).into(iv);
    }

    /**
     * The given drawable is used only as the placeholder while loading; no separate error image is
     * set.
     */
    public static void loadWithPlaceholder(Context context, String url, int errorImg, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader loader = loader(iv);
        loader.loadImage(context, CommonImageConfigImpl.builder()
                .imageView(iv)
                .placeholder(errorImg)
                .url(url)
                .build());
    }

    /**
     * Uses one drawable for both the loading placeholder and the failure image, and skips the
     * empty-URL check.
     */
    public static void loadWithError(Context context, String url, int errorImg, ImageView iv) {
        Glide.with(context).load(url).apply(RequestOptions
                .placeholderOf(errorImg)
                .error(errorImg))
                .into(iv);
    }

    /**
     * Same request as loadWithPlaceholder with cross-fade turned off, so the image replaces the
     * placeholder without an animation.
     */
    public static void loadWithPlaceholderNoAnim(Context context, String url, int errorImg, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader loader = loader(iv);
        loader.loadImage(context, CommonImageConfigImpl.builder()
                .imageView(iv)
                .isCrossFade(false)
                .placeholder(errorImg)
                .url(url)
                .build());
    }


    public static void loadRound(Context context, String url, ImageView iv) {
        // Uses a radius of 15, passed through to the config's imageRadius.
        loadRound(context, url, iv, 15);
    }

    public static void loadRound(Context context, String url, ImageView iv, int radius){
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader loader = loader(iv);
        loader.loadImage(context, CommonImageConfigImpl.builder()
                .imageView(iv)
                .url(url)
                .placeholder(R.mipmap.placeholder_empty_product)
                .imageRadius(radius)
                .build());
    }

    /**
     * Builds a fit-center request with the c5 color as placeholder; any exception thrown while
     * getting the loader or starting the request is printed and swallowed.
     */
    public static void loadBlur(Context context, String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ImageLoader loader = loader(iv);
            loader.loadImage(context, CommonImageConfigImpl.builder()
                    .imageView(iv)
                    .url(url)
                    .placeholder(R.color.c5)
                    .isFitCenter(true)
                    .build());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void loadFit(Context context, String url, int placeid, ImageView iv){
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The placeholder is also set by hand so it shows before the request starts.
        iv.setImageResource(placeid);
        // Loads as a bitmap so the target can read the decoded pixel size before showing it.
        Glide.with(context)
                .asBitmap()
                .load(url).apply(RequestOptions.placeholderOf(placeid)).into(new BitmapImageViewTarget(iv) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                int width = resource.getWidth();
                int height = resource.getHeight();
                // Scales the view height so the image fills the screen width at its own aspect
                // ratio, and the 1.0F forces float math. For a 1080 px wide screen and a 540 x 300
                // bitmap, 1080 / 540 * 300 gives 600.
                float rate = 1.0F * ViewUtil.getScreenWidth(iv.getContext()) / width * height;
                layoutParams.height = (int) rate;
                iv.setLayoutParams(layoutParams);
                iv.setImageBitmap(resource);
            }
        });
    }

    public static void loadAvatar(Context context, int defRes, String userPhone, ImageView iv) {
        // The empty-string default marks a missing domain; only then is a network fetch made
        // before loading.
        String domain = (String) PreferenceMgr.get("oss_domain", "");
        if (TextUtils.isEmpty(domain)) {
            OSSUtil.initLocalOssDomain(context, new OSSUtil.InitListener() {
                @Override
                public void onComplete(boolean b) {
                    // Runs from initLocalOssDomain's onComplete, which fires after the domain was
                    // stored, so load reads the fresh value.
                    load(context,defRes,userPhone,iv);
                }

                @Override
                public void onError(Throwable throwable) {
                    // If the domain cannot be fetched, the default resource is shown instead.
                    Glide.with(context).load(defRes).into(iv);
                }
            });
        }else {
            load(context,defRes,userPhone,iv);
        }
    }

    private static void load(Context context, int defRes, String userPhone, ImageView iv) {
        // The same key goes into the URL query and into the Glide signature, so changing the
        // stored key makes Glide treat the avatar as a new cache entry instead of reusing the old
        // image.
        String key = (String) PreferenceMgr.get("avatar_key", "avatar_key");
        // With domain D, phone P and key K, the URL is D followed by business/usr/avatar/P?key=K;
        // D already ends in a slash when OSSUtil writes it.
        Glide.with(context).load(String.format("%sbusiness/usr/avatar/%s?key=%s", PreferenceMgr.get("oss_domain", ""), userPhone, key))
                .apply(RequestOptions
                        .placeholderOf(defRes)
                        .error(defRes)
                        .signature(new ObjectKey(key)))
                .into(iv);
    }

    public static void loadAvatar(Context context, String url, ImageView iv){
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Shows the default avatar mipmap as the placeholder while the URL loads.
        ImageLoader loader = loader(iv);
        loader.loadImage(context, CommonImageConfigImpl.builder()
                .imageView(iv)
                .url(url)
                .placeholder(R.mipmap.discovery_activities_default_avatar)
                .build());
    }



    /**
     * 加载圆角Img
     */
    public static void loadRoundImgCenterCrop(Context mContext, String url,ImageView mImageView, float radius) {
        // Center-crops first and then rounds the corners, so the rounding applies to the cropped
        // result. The radius is in dp and converted to pixels, and bg_placeholder is shown both
        // while loading and on failure.
        if (mImageView == null) {
            return;
        }
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(),
                new RoundedCorners(DensityUtil.dp2px(radius))))
                .error(R.drawable.bg_placeholder)
                .placeholder(R.drawable.bg_placeholder);
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(mImageView);
    }

    /**
     * 公共非圆角Img
     */
    public static void loadCommonCenterCropImg(Context mContext, String url,ImageView mImageView) {
        // Unlike the rounded variants, there is no null check on the view or the URL here.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop()))
                .error(R.drawable.bg_placeholder)
                .placeholder(R.drawable.bg_placeholder);

        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(mImageView);
    }

    public static void loadRoundImg(Context mContext, String url,ImageView mImageView) {
        // Default corner radius of 4 dp.
        loadRoundImg(mContext, url, mImageView, 4);
    }

    /**
     * 加载圆角Img
     */
    public static void loadRoundImg(Context mContext, String url,ImageView mImageView, float radius) {
        if (mImageView == null) {
            return;
        }
        // Rounds the corners with no crop step, unlike loadRoundImgCenterCrop.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(radius)))
                .error(R.drawable.bg_placeholder)
                .placeholder(R.drawable.bg_placeholder);
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(mImageView);
    }
}
