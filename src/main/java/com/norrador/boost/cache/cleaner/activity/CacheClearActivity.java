/*
 * Lists the user apps whose cache size could be read, taking the list once in onCreate from
 * InstalledApps.getCacheApps and binding it through CacheClearAdapter.
 */
package com.norrador.boost.cache.cleaner.activity;

import android.app.ListActivity;
import android.os.Bundle;

import com.norrador.boost.cache.cleaner.adapter.CacheClearAdapter;
import com.norrador.boost.cache.cleaner.apps.InstalledApps;

public class CacheClearActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new CacheClearAdapter(this, InstalledApps.getCacheApps(this)));
    }
}
