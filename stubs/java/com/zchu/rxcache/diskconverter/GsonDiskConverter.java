package com.zchu.rxcache.diskconverter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * Stand-in for RxCache's GsonDiskConverter (library not served here): stores a cached value as
 * UTF-8 JSON written by Gson and reads it back with the requested type.
 */
public class GsonDiskConverter implements IDiskConverter {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson = new Gson();

    @Override
    public <T> T load(InputStream source, Type type) {
        return gson.fromJson(new InputStreamReader(source, UTF_8), type);
    }

    @Override
    public boolean writer(OutputStream sink, Object data) {
        try {
            Writer writer = new OutputStreamWriter(sink, UTF_8);
            gson.toJson(data, writer);
            writer.flush();
            return true;
        } catch (IOException | JsonIOException e) {
            return false;
        }
    }
}
