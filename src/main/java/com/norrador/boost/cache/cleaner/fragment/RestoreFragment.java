/*
 * Fills the restore tab by scanning the Backup folder on external storage: each .apk file the
 * PackageManager can parse becomes a RestoreApp with the label and icon read from that archive,
 * and the list goes to RestoreListAdapter.
 */
package com.norrador.boost.cache.cleaner.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ListFragment;

import com.norrador.boost.cache.cleaner.adapter.RestoreListAdapter;
import com.norrador.boost.cache.cleaner.model.RestoreApp;

import java.io.File;
import java.util.ArrayList;

/**
 * Restore tab: the APK files in the folder Backup at the root of external storage.
 */
public class RestoreFragment extends ListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PackageManager pm = getActivity().getPackageManager();
        ArrayList<RestoreApp> apps = new ArrayList<RestoreApp>();
        // listFiles gives null when the folder is missing or unreadable, which the next line turns
        // into an empty loop.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Backup").listFiles();
        for (File f : files == null ? new File[0] : files) {
            // Names without the .apk suffix are skipped unparsed, and getPackageArchiveInfo gives
            // null for a file it cannot read as a package; both are dropped. The suffix test is
            // case-sensitive.
            PackageInfo p = f.getName().endsWith(".apk") ? pm.getPackageArchiveInfo(f.getPath(), 0) : null;
            if (p != null) {
                // The icon and label are read from the file only once these point at it.
                ApplicationInfo a = p.applicationInfo;
                a.sourceDir = a.publicSourceDir = f.getPath();
                apps.add(new RestoreApp(a.loadIcon(pm), a.loadLabel(pm).toString(), f));
            }
        }
        setListAdapter(new RestoreListAdapter(getActivity(), apps));
    }
}
