/*
 * Shows the installed non-system apps as a list, building the data once in onCreate with
 * InstalledApps.getUserApps and binding it through AppsInfoListAdapter.
 */
package com.norrador.boost.cache.cleaner.activity;

import android.app.ListActivity;
import android.os.Bundle;

import com.norrador.boost.cache.cleaner.adapter.AppsInfoListAdapter;
import com.norrador.boost.cache.cleaner.apps.InstalledApps;

public class AppManagerActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new AppsInfoListAdapter(this, InstalledApps.getUserApps(this)));
    }
}
