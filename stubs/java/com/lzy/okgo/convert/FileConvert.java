package com.lzy.okgo.convert;

import java.io.File;

/**
 * Stand-in for OkGo 3.x's FileConvert (library not served here): only its default download
 * folder, relative to external storage, is used.
 */
public final class FileConvert {

    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;

    private FileConvert() {
    }
}
