/*
 * Row data for the system clean list, built by SysScan; everything but the tick is fixed at
 * construction, and the tick is the only field that changes.
 */
package com.norrador.boost.cache.cleaner.system;

/**
 * One cleanup category: its id, name, drawable resource id, count and tick. The id tells how the
 * count is read (see SysCleanAdapter).
 */
public class SysInfo {
    private int id;
    private String name;
    private int icon;
    /**
     * Bytes for the cache and log categories, a number of files or folders for the others, as
     * SysScan fills it.
     */
    private long count;
    private boolean checked;

    public SysInfo(int id, String name, int icon, long count) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public long getCount() {
        return count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
