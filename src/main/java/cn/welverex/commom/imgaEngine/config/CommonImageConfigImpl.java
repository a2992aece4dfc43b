/*
 * Holds the settings for one image load: URL, target ImageView, placeholder, corner radius, and
 * the cross-fade and fit-centre flags. Both constructors are private, so the only way to get one
 * is builder(), the fluent setters, then build(). The private constructor copies every builder
 * value into the config, which the Glide strategy reads through getters.
 */
package cn.welverex.commom.imgaEngine.config;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * What to load into which view for {@link cn.welverex.commom.imgaEngine.Strategy.CommonGlideImageLoaderStrategy}.
 */
public class CommonImageConfigImpl extends ImageConfig {
    /**
     * Corner radius in pixels. A value of 0 or less means no rounding.
     */
    private int imageRadius;
    private boolean isCrossFade;
    private boolean isFitCenter;

    private CommonImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        // The error image is the same resource as the placeholder, because the builder has no
        // separate setter for it.
        this.errorPic = builder.placeholder;
        this.imageRadius = builder.imageRadius;
        this.isCrossFade = builder.isCrossFade;
        this.isFitCenter = builder.isFitCenter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isFitCenter() {
        return isFitCenter;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int imageRadius;
        /**
         * Cross-fade is on unless turned off, while radius 0 and fit-centre false mean no rounding
         * and no fit-centre.
         */
        private boolean isCrossFade = true;
        private boolean isFitCenter;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        public Builder isCrossFade(boolean isCrossFade) {
            this.isCrossFade = isCrossFade;
            return this;
        }

        public Builder isFitCenter(boolean isFitCenter) {
            this.isFitCenter = isFitCenter;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public CommonImageConfigImpl build() {
            return new CommonImageConfigImpl(this);
        }
    }
}
