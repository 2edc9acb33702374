/*
 * Computes the four categories in one synchronous pass: it sums cache bytes from
 * InstalledApps.getCacheApps, counts the entries in DCIM/.thumbnails, and walks the whole external
 * storage tree once to total .log bytes and count empty folders, returning SysInfo rows with fixed
 * ids 1, 2, 3 and 9.
 */
package com.norrador.boost.cache.cleaner.system;

import android.content.Context;
import android.os.Environment;

import com.norrador.boost.cache.cleaner.apps.InstalledApps;
import com.norrador.boost.cache.cleaner.model.CacheApp;

import java.io.File;
import java.util.ArrayList;

/**
 * Counts what each cleanup category would clean.
 */
public class SysScan {

    public static ArrayList<SysInfo> getCategories(Context context) {
        long cache = 0;
        for (CacheApp app : InstalledApps.getCacheApps(context)) {
            cache += app.getSize();
        }
        File root = Environment.getExternalStorageDirectory();
        // Counts every entry, folders included, and gives 0 when the folder is missing.
        File[] thumbnails = new File(root, "DCIM/.thumbnails").listFiles();
        // [0] bytes of .log files, [1] number of empty folders
        long[] found = new long[2];
        // The root's own entry count is ignored, so the root itself is never counted as an empty
        // folder.
        walk(root, found);

        ArrayList<SysInfo> list = new ArrayList<SysInfo>();
        list.add(new SysInfo(1, "Cache", android.R.drawable.ic_menu_delete, cache));
        list.add(new SysInfo(2, "Thumbnail cache", android.R.drawable.ic_menu_gallery,
                thumbnails == null ? 0 : thumbnails.length));
        list.add(new SysInfo(3, "Log files", android.R.drawable.ic_menu_agenda, found[0]));
        list.add(new SysInfo(9, "Empty folders", android.R.drawable.ic_menu_close_clear_cancel, found[1]));
        return list;
    }

    /**
     * Adds the .log bytes and empty folders below dir to found; returns how many entries dir has.
     */
    private static int walk(File dir, long[] found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // A folder counts as empty when listFiles gives it no entries, so a folder holding
                // only an empty folder is not itself empty; an unreadable folder also returns 0
                // and is counted.
                if (walk(f, found) == 0) {
                    found[1]++;
                }
            } else if (f.getName().endsWith(".log")) {
                found[0] += f.length();
            }
        }
        return files.length;
    }
}
