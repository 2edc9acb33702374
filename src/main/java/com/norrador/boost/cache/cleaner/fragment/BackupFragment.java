/*
 * Fills the backup tab once its activity exists, wrapping each user app from InstalledApps in a
 * BackupApp so every row carries its own tick, then handing the list to BackupListAdapter.
 */
package com.norrador.boost.cache.cleaner.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.norrador.boost.cache.cleaner.adapter.BackupListAdapter;
import com.norrador.boost.cache.cleaner.apps.InstalledApps;
import com.norrador.boost.cache.cleaner.apps.PInfo;
import com.norrador.boost.cache.cleaner.model.BackupApp;

import java.util.ArrayList;

/**
 * Backup tab: the installed user apps, each with a tick.
 */
public class BackupFragment extends ListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<BackupApp> apps = new ArrayList<BackupApp>();
        for (PInfo app : InstalledApps.getUserApps(getActivity())) {
            // Every tick starts unset, since BackupApp never sets it on creation.
            apps.add(new BackupApp(app));
        }
        setListAdapter(new BackupListAdapter(getActivity(), apps));
    }
}
