/*
 * Holder that RestoreFragment fills from a parsed archive, keeping the File itself rather than a
 * stored size or path; the fields are set only in the constructor.
 */
package com.norrador.boost.cache.cleaner.model;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * A backed-up APK file with the name and icon of the app it holds.
 */
public class RestoreApp {
    private Drawable icon;
    private String name;
    private File file;

    public RestoreApp(Drawable icon, String name, File file) {
        this.icon = icon;
        this.name = name;
        this.file = file;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }
}
