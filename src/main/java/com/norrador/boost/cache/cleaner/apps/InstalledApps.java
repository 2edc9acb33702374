/*
 * Builds the app lists the screens show: getUserApps reads every installed package from the
 * PackageManager and keeps the non-system ones as PInfo, and getCacheApps reuses that list, asking
 * StorageStatsManager for each app's cache bytes on the default volume for the current user.
 */
package com.norrador.boost.cache.cleaner.apps;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.storage.StorageManager;

import com.norrador.boost.cache.cleaner.model.CacheApp;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the installed user apps, that is every installed package not flagged as a system app.
 */
public class InstalledApps {

    public static ArrayList<PInfo> getUserApps(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<PInfo> apps = new ArrayList<PInfo>();
        for (PackageInfo p : pm.getInstalledPackages(0)) {
            ApplicationInfo a = p.applicationInfo;
            // Any package whose flags include FLAG_SYSTEM is skipped, so a system app is never
            // listed.
            if ((a.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // The size is the length of the APK file at sourceDir, which File.length gives as
                // 0 when the file is missing.
                apps.add(new PInfo(a.loadLabel(pm).toString(), p.packageName, p.versionName,
                        a.loadIcon(pm), new File(a.sourceDir).length()));
            }
        }
        return apps;
    }

    /**
     * The user apps with their cache bytes. An app whose storage stats cannot be read is left out.
     */
    public static ArrayList<CacheApp> getCacheApps(Context context) {
        StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        ArrayList<CacheApp> apps = new ArrayList<CacheApp>();
        for (PInfo app : getUserApps(context)) {
            try {
                apps.add(new CacheApp(app, stats.queryStatsForPackage(StorageManager.UUID_DEFAULT,
                        app.getpName(), Process.myUserHandle()).getCacheBytes()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return apps;
    }
}
