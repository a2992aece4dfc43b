package com.lzy.okgo.db;

import com.lzy.okgo.cache.CacheEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for OkGo 3.x's CacheManager (library not served here): an in-memory map from cache key
 * (the URL) to cached entry, in place of OkGo's SQLite cache table. The app never turns on OkGo's
 * response caching, so nothing is stored; get() finds nothing and clear() empties the map.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, CacheEntity<?>> entries = new ConcurrentHashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public CacheEntity<?> get(String key) {
        return key == null ? null : entries.get(key);
    }

    public boolean clear() {
        entries.clear();
        return true;
    }
}
