/*
 * build() passes the Builder to the private constructor, which copies only multiSelect and maxNum
 * (defaults true and 9) into public final fields.
 */
package com.yuyh.library.imgsel.config;

/**
 * Stand-in for ImageSelector's ISListConfig (library not served here): gallery-list options set
 * through the Builder. The stand-in gallery screen only honours multiSelect and maxNum; the
 * look-and-feel options are accepted and ignored.
 */
public class ISListConfig {

    public final boolean multiSelect;
    public final int maxNum;

    private ISListConfig(Builder b) {
        multiSelect = b.multiSelect;
        maxNum = b.maxNum;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private int maxNum = 9;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            return this;
        }

        public Builder backResId(int backResId) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder titleColor(int titleColor) {
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
