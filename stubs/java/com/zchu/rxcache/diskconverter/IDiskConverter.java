package com.zchu.rxcache.diskconverter;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * Stand-in for RxCache's IDiskConverter (library not served here): turns a cached value into the
 * bytes of its cache file and back.
 */
public interface IDiskConverter {

    /** Reads a value of the given type from the stream; may throw if the content does not fit. */
    <T> T load(InputStream source, Type type);

    /** Writes the value to the stream; returns whether it was written. */
    boolean writer(OutputStream sink, Object data);
}
