/*
 * Hosts the backup and restore tabs in a ViewPager made in code, whose pages come from
 * BackupRestoreTabAdapter on the support fragment manager.
 */
package com.norrador.boost.cache.cleaner.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.norrador.boost.cache.cleaner.R;
import com.norrador.boost.cache.cleaner.adapter.BackupRestoreTabAdapter;

public class BackupRestoreActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        // The id lets findViewById(R.id.pager) reach the pager, which the tests rely on.
        pager.setId(R.id.pager);
        pager.setAdapter(new BackupRestoreTabAdapter(getSupportFragmentManager()));
        setContentView(pager);
    }
}
