/*
 * Supplies the two pages of a backup/restore pager: index 0 builds a new BackupFragment and index
 * 1 a new RestoreFragment. getCount fixes the page count at 2, so the pager only asks for those
 * two indexes.
 */
package com.norrador.boost.cache.cleaner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norrador.boost.cache.cleaner.fragment.BackupFragment;
import com.norrador.boost.cache.cleaner.fragment.RestoreFragment;

public class BackupRestoreTabAdapter extends FragmentStatePagerAdapter {

    public BackupRestoreTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {

        Fragment frag = null;

        if (index == 0) {
            frag = new BackupFragment();
        }
        if (index == 1) {
            frag = new RestoreFragment();
        }

        return frag;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
