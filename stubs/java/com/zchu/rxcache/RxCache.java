package com.zchu.rxcache;

import android.util.Log;
import android.util.LruCache;

import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.diskconverter.GsonDiskConverter;
import com.zchu.rxcache.diskconverter.IDiskConverter;
import com.zchu.rxcache.stategy.IObservableStrategy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

import io.reactivex.ObservableTransformer;

/**
 * Stand-in for z-chu's RxCache (library not served here): a two-level cache for Rx streams. Values
 * are kept in a memory LRU (sized by the bytes of their cache file, up to memoryMax) and in one file
 * per key under diskDir, written and read by the IDiskConverter; the oldest files are deleted when
 * the folder grows past diskMax. A file that cannot be read back with the requested type counts as
 * a miss. {@link #transformObservable} applies a strategy (see CacheStrategy) to a source stream.
 */
public final class RxCache {

    private static final String TAG = "RxCache";

    private final File diskDir;
    private final IDiskConverter diskConverter;
    private final long diskMax;
    private final LruCache<String, MemoryEntry> memory;

    private RxCache(Builder builder) {
        this.diskDir = builder.diskDir;
        this.diskConverter = builder.diskConverter;
        this.diskMax = builder.diskMax;
        this.memory = new LruCache<String, MemoryEntry>(builder.memoryMax) {
            @Override
            protected int sizeOf(String key, MemoryEntry entry) {
                return entry.size;
            }
        };
    }

    /**
     * Returns a transformer that runs the source through the strategy, caching its values under
     * {@code key}; {@code type} is the type the cached JSON is read back as.
     */
    public <T> ObservableTransformer<T, CacheResult<T>> transformObservable(String key, Type type, IObservableStrategy strategy) {
        return upstream -> strategy.execute(this, key, upstream, type);
    }

    /**
     * Used by the strategies: the value cached under the key (memory first, then disk), or null
     * when there is none or it cannot be read as {@code type}.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T load(String key, Type type) {
        MemoryEntry entry = memory.get(key);
        if (entry != null) {
            return (T) entry.value;
        }
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            T value = diskConverter.load(in, type);
            if (value != null) {
                memory.put(key, new MemoryEntry(value, sizeOf(file)));
            }
            return value;
        } catch (Exception e) {
            Log.w(TAG, "Cannot read cache entry " + key, e);
            return null;
        }
    }

    /** Used by the strategies: stores the value under the key; returns whether it reached the disk. */
    public synchronized boolean save(String key, Object value) {
        if (value == null) {
            return false;
        }
        File file = fileFor(key);
        boolean written = false;
        try {
            if (!diskDir.isDirectory() && !diskDir.mkdirs()) {
                throw new java.io.IOException("Cannot create " + diskDir);
            }
            File tmp = new File(diskDir, file.getName() + ".tmp");
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp))) {
                written = diskConverter.writer(out, value);
            }
            if (written) {
                written = (!file.exists() || file.delete()) && tmp.renameTo(file);
            }
            if (!written) {
                tmp.delete();
            }
        } catch (Exception e) {
            Log.w(TAG, "Cannot write cache entry " + key, e);
        }
        memory.put(key, new MemoryEntry(value, written ? sizeOf(file) : 1));
        if (written) {
            trimDisk();
        }
        return written;
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(diskDir, name.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void trimDisk() {
        File[] files = diskDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= diskMax) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (total <= diskMax) {
                break;
            }
            long length = f.length();
            if (f.delete()) {
                total -= length;
            }
        }
    }

    private static int sizeOf(File file) {
        return (int) Math.max(1, Math.min(file.length(), Integer.MAX_VALUE));
    }

    private static final class MemoryEntry {
        final Object value;
        final int size;

        MemoryEntry(Object value, int size) {
            this.value = value;
            this.size = size;
        }
    }

    /** Builds an RxCache; diskDir is required. */
    public static final class Builder {
        private File diskDir;
        private IDiskConverter diskConverter;
        private int memoryMax = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        private long diskMax = 50L * 1024 * 1024;

        public Builder diskDir(File diskDir) {
            this.diskDir = diskDir;
            return this;
        }

        public Builder diskConverter(IDiskConverter diskConverter) {
            this.diskConverter = diskConverter;
            return this;
        }

        /** Memory cache limit in bytes (of the values' serialized size). */
        public Builder memoryMax(int memoryMax) {
            this.memoryMax = memoryMax;
            return this;
        }

        /** Disk cache limit in bytes. */
        public Builder diskMax(long diskMax) {
            this.diskMax = diskMax;
            return this;
        }

        public RxCache build() {
            if (diskDir == null) {
                throw new IllegalStateException("diskDir is required");
            }
            if (memoryMax <= 0) {
                throw new IllegalArgumentException("memoryMax must be positive");
            }
            if (diskConverter == null) {
                diskConverter = new GsonDiskConverter();
            }
            return new RxCache(this);
        }
    }
}
