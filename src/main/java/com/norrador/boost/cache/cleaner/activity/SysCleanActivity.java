/*
 * Lists the cleanup categories from SysScan.getCategories; the whole scan runs inside onCreate, so
 * the list appears only after it finishes.
 */
package com.norrador.boost.cache.cleaner.activity;

import android.app.ListActivity;
import android.os.Bundle;

import com.norrador.boost.cache.cleaner.adapter.SysCleanAdapter;
import com.norrador.boost.cache.cleaner.system.SysScan;

public class SysCleanActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new SysCleanAdapter(this, SysScan.getCategories(this)));
    }
}
