/*
 * Keeps settings in one object and compresses a single image per call. getDefault lazily creates
 * one shared instance with the default limits, keeping the application context of the first
 * caller, while each Builder makes its own separate instance. compressToFile first reads only the
 * image bounds to pick a power-of-two sample size. It then decodes, scales and rotates the bitmap
 * with one matrix and writes a JPEG named by outputName into the cache directory.
 */
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for CompressHelper (library not served here): decodes an image scaled down to fit
 * within the maximum width and height (keeping its aspect ratio and EXIF rotation), writes it as a
 * JPEG at the given quality into the app's cache dir and returns the new file. If anything fails,
 * the input file is returned unchanged. Defaults: 720 x 960, quality 80, the source file's name.
 */
public class CompressHelper {

    private static final String TAG = "CompressHelper";
    private static volatile CompressHelper defaultInstance;

    private final Context context;
    private float maxWidth = 720f;
    private float maxHeight = 960f;
    private int quality = 80;
    private String fileName;

    private CompressHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CompressHelper getDefault(Context context) {
        if (defaultInstance == null) {
            synchronized (CompressHelper.class) {
                if (defaultInstance == null) {
                    defaultInstance = new CompressHelper(context);
                }
            }
        }
        return defaultInstance;
    }

    public File compressToFile(File file) {
        if (file == null || !file.isFile()) {
            return file;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            int width = bounds.outWidth;
            int height = bounds.outHeight;
            if (width <= 0 || height <= 0) {
                return file;
            }
            int rotation = readRotation(file);
            // The limits apply to the image as shown, i.e. after rotation.
            float limitW = rotation % 180 == 0 ? maxWidth : maxHeight;
            float limitH = rotation % 180 == 0 ? maxHeight : maxWidth;

            BitmapFactory.Options options = new BitmapFactory.Options();
            int sample = 1;
            while (width / (sample * 2) >= limitW && height / (sample * 2) >= limitH) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                return file;
            }
            float scale = Math.min(1f, Math.min(limitW / bitmap.getWidth(), limitH / bitmap.getHeight()));
            Matrix matrix = new Matrix();
            if (scale < 1f) {
                matrix.postScale(scale, scale);
            }
            if (rotation != 0) {
                matrix.postRotate(rotation);
            }
            if (!matrix.isIdentity()) {
                Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (transformed != bitmap) {
                    bitmap.recycle();
                    bitmap = transformed;
                }
            }

            File dir = context.getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) {
                return file;
            }
            File out = new File(dir, outputName(file) + ".jpg");
            FileOutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
                os.flush();
            } finally {
                os.close();
                bitmap.recycle();
            }
            return out;
        } catch (Throwable e) {
            Log.w(TAG, "Compressing " + file + " failed", e);
            return file;
        }
    }

    private String outputName(File source) {
        if (fileName != null && !fileName.isEmpty()) {
            return fileName;
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static int readRotation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** Builds a CompressHelper with its own settings. */
    public static class Builder {

        private final CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper(context);
        }

        public Builder setQuality(int quality) {
            helper.quality = Math.max(0, Math.min(100, quality));
            return this;
        }

        public Builder setFileName(String fileName) {
            helper.fileName = fileName;
            return this;
        }

        public Builder setMaxWidth(float maxWidth) {
            helper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            helper.maxHeight = maxHeight;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
