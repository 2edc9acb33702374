/*
 * Holds one app's display data, filled by InstalledApps and copied whole into BackupApp and
 * CacheApp through the copy constructor.
 */
package com.norrador.boost.cache.cleaner.apps;

import android.graphics.drawable.Drawable;

/**
 * One installed app: its icon, name, package, version and the size of its APK file in bytes.
 */
public class PInfo {
    private String appName;
    private String pName;
    private String versionName;
    private Drawable icon;
    /**
     * APK size in bytes, public with no getter here; BackupApp exposes it through getMem.
     */
    public long mem;

    public PInfo(String appName, String pName, String versionName, Drawable icon, long mem) {
        this.appName = appName;
        this.pName = pName;
        this.versionName = versionName;
        this.icon = icon;
        this.mem = mem;
    }

    /**
     * Copies each field by reference, so the icon Drawable is shared with the source.
     */
    public PInfo(PInfo app) {
        this(app.appName, app.pName, app.versionName, app.icon, app.mem);
    }

    public String getAppName() {
        return appName;
    }

    public String getpName() {
        return pName;
    }

    public String getVersionName() {
        return versionName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
