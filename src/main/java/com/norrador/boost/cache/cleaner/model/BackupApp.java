/*
 * Adds to a copied PInfo a mutable tick, false at first, and a getMem getter for the inherited APK
 * size.
 */
package com.norrador.boost.cache.cleaner.model;

import com.norrador.boost.cache.cleaner.apps.PInfo;

/**
 * An installed app in the backup picker, with the tick that says whether to back it up.
 */
public class BackupApp extends PInfo {
    private boolean checked;

    public BackupApp(PInfo app) {
        super(app);
    }

    public long getMem() {
        return mem;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
