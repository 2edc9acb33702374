/*
 * Pairs a copied PInfo with the cache bytes from StorageStatsManager; getTitle is only the app's
 * label under another name.
 */
package com.norrador.boost.cache.cleaner.model;

import com.norrador.boost.cache.cleaner.apps.PInfo;

/**
 * An installed app with the size of its cache in bytes.
 */
public class CacheApp extends PInfo {
    private long size;

    public CacheApp(PInfo app, long size) {
        super(app);
        this.size = size;
    }

    public String getTitle() {
        return getAppName();
    }

    public long getSize() {
        return size;
    }
}
