package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * Stand-in for OkGo 3.x's Progress (library not served here): the state of a file transfer, as
 * plain public fields.
 */
public class Progress implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int LOADING = 2;

    public String tag;
    public String url;
    public String filePath;
    public String fileName;
    public long totalSize;
    public int status;
}
