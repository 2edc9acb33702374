/*
 * Drives each screen under Robolectric: helpers install fake packages through the PackageManager
 * shadow, add cache stats to the StorageStatsManager shadow and write files under external
 * storage, then each test starts an activity, lays out its list and checks row text, button
 * intents and ticks. The expected strings follow from the sizes passed in, so changing a size
 * means changing the matching assertion.
 */
package com.norrador.boost.cache.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norrador.boost.cache.cleaner.activity.AppManagerActivity;
import com.norrador.boost.cache.cleaner.activity.BackupRestoreActivity;
import com.norrador.boost.cache.cleaner.activity.CacheClearActivity;
import com.norrador.boost.cache.cleaner.activity.SysCleanActivity;
import com.norrador.boost.cache.cleaner.fragment.BackupFragment;
import com.norrador.boost.cache.cleaner.fragment.RestoreFragment;
import com.norrador.boost.cache.cleaner.model.BackupApp;
import com.norrador.boost.cache.cleaner.system.SysInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * The same root that SysScan walks and RestoreFragment searches, so files written here are
     * what those screens see.
     */
    private final File storage = Environment.getExternalStorageDirectory();
    /**
     * Packages installed through this manager's shadow are what InstalledApps reads back.
     */
    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    /**
     * Writes size zero bytes, creating parent folders, so each test fixes both the byte counts and
     * the folder tree SysScan walks.
     */
    private File file(String path, int size) throws Exception {
        File f = new File(storage, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    /** Installs an app whose APK is a file of apkSize bytes, with cacheBytes of cache unless negative. */
    private void install(String pkg, String label, int apkSize, int flags, long cacheBytes) throws Exception {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        // The version carries the APK size, so 2000 gives 1.2000 and 10 gives 1.10.
        p.versionName = "1." + apkSize;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        p.applicationInfo.flags = flags;
        // The APK file sits under storage/apks, inside the tree SysScan walks; since it holds
        // files, that folder never counts as empty.
        p.applicationInfo.sourceDir = file("apks/" + pkg, apkSize).getPath();
        shadowOf(pm).installPackage(p);
        // With no stats added, the stats query for the package fails and getCacheApps leaves the
        // app out.
        if (cacheBytes >= 0) {
            StorageStats stats = new StorageStats();
            stats.cacheBytes = cacheBytes;
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageStatsManager.class))
                    .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
        }
    }

    /** The laid-out row whose view titleId shows title, or null. */
    private static View row(ListView list, int titleId, String title) {
        // Lays out the rows so getChildAt can reach them, then returns the first one whose titleId
        // text equals title.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), titleId))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        // A row without that id gives a null view and so a NullPointerException here.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void appManagerListsUserAppsWithWorkingButtons() throws Exception {
        install("com.alpha", "Alpha", 2000, 0, -1);
        install("com.beta", "Beta", 0, 0, -1);
        // FLAG_SYSTEM alone is what keeps this app out of the list.
        install("com.system", "System", 2000, ApplicationInfo.FLAG_SYSTEM, -1);
        // Only Alpha gets a launcher activity, so its open button starts something while Beta's
        // starts nothing.
        ComponentName main = new ComponentName("com.alpha", "com.alpha.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addActivityIfNotPresent(main);
        shadowOf(pm).addIntentFilterForActivity(main, filter);

        ListActivity activity = Robolectric.setupActivity(AppManagerActivity.class);
        ListView list = activity.getListView();
        assertNull(row(list, R.id.txtTaskTitle, "System"));
        View alpha = row(list, R.id.txtTaskTitle, "Alpha");
        // 2000 bytes show as 2.00 kB, so sizes are counted in thousands, not 1024s.
        assertEquals("Size: 2.00 kB", text(alpha, R.id.txtTaskMemory));
        assertEquals("Version: 1.2000", text(alpha, R.id.txtTaskCPU));
        // An empty APK still shows its name and version; only the size is left blank.
        View beta = row(list, R.id.txtTaskTitle, "Beta");
        assertEquals("", text(beta, R.id.txtTaskMemory));
        assertEquals("Version: 1.0", text(beta, R.id.txtTaskCPU));

        // The uninstall button starts the system details screen for the package, addressed as
        // package: plus its name.
        alpha.findViewById(R.id.btnUnintall).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.alpha", details.getDataString());
        alpha.findViewById(R.id.btnOpenApp).performClick();
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        beta.findViewById(R.id.btnOpenApp).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cacheListShowsCacheSizesOfAppsWithStats() throws Exception {
        // The APK size plays no part here; the shown size is the cache bytes, 3000 and 45000
        // giving 3.00 kB and 45.00 kB.
        install("com.alpha", "Alpha", 10, 0, 3000);
        install("com.beta", "Beta", 10, 0, 45000);
        install("com.nostats", "No stats", 10, 0, -1);

        ListView list = Robolectric.setupActivity(CacheClearActivity.class).getListView();
        assertEquals("Size: 3.00 kB", text(row(list, R.id.txtCacheTitle, "Alpha"), R.id.txtCacheSize));
        assertEquals("Size: 45.00 kB", text(row(list, R.id.txtCacheTitle, "Beta"), R.id.txtCacheSize));
        assertNull(row(list, R.id.txtCacheTitle, "No stats"));
    }

    @Test
    public void systemCleanCountsEachCategory() throws Exception {
        // Cache totals 3000 plus 4000 bytes, 7000, shown as 7.00 kB.
        install("com.alpha", "Alpha", 10, 0, 3000);
        install("com.beta", "Beta", 10, 0, 4000);
        // Two entries in the thumbnail folder make its count 2; their sizes are ignored.
        file("DCIM/.thumbnails/1.jpg", 5);
        file("DCIM/.thumbnails/2.jpg", 5);
        // Log bytes add up across folders: 1500 plus 500 from logs/old gives 2000, shown as 2.00
        // kB.
        file("logs/app.log", 1500);
        file("logs/old/crash.log", 500);
        // Not a .log file, so its 9000 bytes count nowhere.
        file("notes.txt", 9000);
        new File(storage, "Empty").mkdirs();
        new File(storage, "Outer/Inner").mkdirs();

        ListView list = Robolectric.setupActivity(SysCleanActivity.class).getListView();
        assertEquals("Size: 7.00 kB", text(row(list, R.id.txtSysCleanTitle, "Cache"), R.id.txtSysCount));
        assertEquals("Total File: 2", text(row(list, R.id.txtSysCleanTitle, "Thumbnail cache"), R.id.txtSysCount));
        assertEquals("Size: 2.00 kB", text(row(list, R.id.txtSysCleanTitle, "Log files"), R.id.txtSysCount));
        // Outer holds a folder, so only Empty and Inner are empty.
        assertEquals("Total Folder: 2", text(row(list, R.id.txtSysCleanTitle, "Empty folders"), R.id.txtSysCount));

        // Ticking one row must change only that row's SysInfo, the one with id 3.
        row(list, R.id.txtSysCleanTitle, "Log files").findViewById(R.id.chkSysClean).performClick();
        for (int i = 0; i < list.getCount(); i++) {
            SysInfo info = (SysInfo) list.getItemAtPosition(i);
            assertEquals(info.getId() == 3, info.isChecked());
        }
    }

    @Test
    public void systemCleanOnEmptyStorageFindsNothing() {
        // Nothing is installed or written, so each category's count is 0 and every row shows its
        // own empty text in place of a number.
        ListView list = Robolectric.setupActivity(SysCleanActivity.class).getListView();
        assertNotNull(row(list, R.id.txtSysCount, "No cache found"));
        assertNotNull(row(list, R.id.txtSysCount, "No thumbnail cache found"));
        assertNotNull(row(list, R.id.txtSysCount, "No log file found"));
        assertNotNull(row(list, R.id.txtSysCount, "No empty folder found"));
    }

    @Test
    public void backupAndRestoreTabsListAppsAndBackups() throws Exception {
        install("com.alpha", "Alpha", 2000, 0, -1);
        install("com.beta", "Beta", 10, 0, -1);
        File backup = new File(storage, "Backup/app.apk");
        backup.getParentFile().mkdirs();
        // A real APK must already exist at target/app.apk, relative to the working directory, or
        // the copy throws.
        Files.copy(new File("target/app.apk").toPath(), backup.toPath());
        // Named .apk but only zero bytes, so it cannot be parsed and RestoreFragment drops it.
        file("Backup/broken.apk", 100);
        // Dropped by its suffix before any parsing.
        file("Backup/readme.txt", 100);

        Activity activity = Robolectric.setupActivity(BackupRestoreActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Page 0 is the backup tab and page 1 the restore tab; instantiateItem returns the
        // fragment for each.
        BackupFragment backupTab = (BackupFragment) pager.getAdapter().instantiateItem(pager, 0);
        RestoreFragment restoreTab = (RestoreFragment) pager.getAdapter().instantiateItem(pager, 1);

        ListView apps = backupTab.getListView();
        View beta = row(apps, R.id.txtAppTitle, "Beta");
        assertEquals("Size: 2.00 kB", text(row(apps, R.id.txtAppTitle, "Alpha"), R.id.txtAppSize));
        assertEquals("Version: 1.10", text(beta, R.id.txtAppVersion));
        // Clicking Beta's box ticks Beta's BackupApp and leaves every other app unticked.
        beta.findViewById(R.id.chkAppChecked).performClick();
        for (int i = 0; i < apps.getCount(); i++) {
            BackupApp app = (BackupApp) apps.getItemAtPosition(i);
            assertEquals(app.getAppName().equals("Beta"), app.isChecked());
        }

        ListView backups = restoreTab.getListView();
        shadowOf(backups).populateItems();
        // Of the three files only the real APK survives, so there is exactly one row.
        assertEquals(1, backups.getChildCount());
        assertEquals("Cache Cleaner", text(backups.getChildAt(0), R.id.txtTaskTitle));
        // The shown size must match the backup file's length as Formatter.formatFileSize renders
        // it.
        assertEquals("Size: " + Formatter.formatFileSize(activity, backup.length()),
                text(backups.getChildAt(0), R.id.txtTaskMemory));
    }
}
