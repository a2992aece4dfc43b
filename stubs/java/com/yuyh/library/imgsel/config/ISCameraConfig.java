package com.yuyh.library.imgsel.config;

/**
 * Stand-in for ImageSelector's ISCameraConfig (library not served here): camera options; the app
 * only uses the defaults.
 */
public class ISCameraConfig {

    private ISCameraConfig() {
    }

    public static class Builder {
        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
