/*
 * Checks, under Robolectric, the app backup feature. Apps installed into the shadow package
 * manager are copied into BackupRestore/Apps under external storage as label_version.apk. Saved
 * and found APKs are listed, filtered, installed through the FileProvider, shared and deleted, and
 * ForegroundAPKService copies each newly added app. Before each test, freshStorage points
 * Constant.BASE_PATH and the FileProvider's roots at this run's external storage, and the storage
 * field holds that directory for the expected paths. The helpers install fake apps from the
 * notes.apk resource, open home tiles and drive the bottom sheets; taps are followed by idle, and
 * work that ends later is awaited with until.
 */
package com.selviza.appbackup.v2.view.fragments;

import static com.selviza.appbackup.TestUser.idle;
import static com.selviza.appbackup.TestViews.row;
import static com.selviza.appbackup.TestViews.shown;
import static com.selviza.appbackup.TestViews.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.adapters.RestoreAppsAdapter;
import com.selviza.appbackup.v2.constant.ConstantKeys;
import com.selviza.appbackup.v2.data.Constant;
import com.selviza.appbackup.v2.service.ForegroundAPKService;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;
import com.selviza.appbackup.v2.view.dialogs.AppBackupSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.AppBackupSuccessSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.AppRestoreSheetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** G: installed apps backed up as APK files, the saved APKs managed and installed again, the auto-backup service. */
@RunWith(RobolectricTestRunner.class)
public class AppBackupRestoreTest {

    /**
     * External storage for this run. Every expected backup path and every file that save() writes
     * is resolved against it.
     */
    private File storage;

    @Before
    public void freshStorage() throws Exception {
        // As in a new process: the backup root and the FileProvider's roots are this run's external storage
        storage = Environment.getExternalStorageDirectory();
        // BASE_PATH is static, so it is set again for each test rather than keeping the directory
        // of an earlier one.
        Constant.BASE_PATH = storage.getPath();
        // sCache is FileProvider's private static map from authority to its path roots. Clearing
        // it through reflection makes the next URI lookup rebuild the roots from the current
        // storage instead of an earlier test's directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void aSelectedAppIsCopiedToTheAppsFolder() throws Exception {
        // Installs Notes 2.1, so the backup is expected as Notes_2.1.apk: the label, an
        // underscore, the version name and ".apk".
        File base = install("org.example.notes", "Notes", "2.1");
        MenuChangeActivity home = TestUser.home();
        // On the home screen, tile 3 opens the installed-apps list, which also holds the switch to
        // the restore list.
        View screen = open(home, 3);

        RecyclerView apps = screen.findViewById(R.id.appRecycler);
        // The list fills in later, so the test waits until it has rows.
        until(() -> apps.getAdapter() != null && apps.getAdapter().getItemCount() > 0);
        View notes = rowNamed(apps, "Notes");
        ((CheckBox) notes.findViewById(R.id.checkBox)).performClick();
        idle();
        // Checking one app brings up the menu bar that holds btnBackup.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llMenuBar).getVisibility());
        screen.findViewById(R.id.btnBackup).performClick();
        // The copy has finished once the success sheet is shown.
        until(() -> shown(home, AppBackupSuccessSheetFragment.class) != null);

        File copy = new File(storage, "BackupRestore/Apps/Notes_2.1.apk");
        // Byte-for-byte equal to the installed base APK, so the backup is a copy of the app's
        // sourceDir.
        assertArrayEquals(Files.readAllBytes(base.toPath()), Files.readAllBytes(copy.toPath()));

        // an app whose file can't be read: the backup is not reported as done
        base.delete();
        ((CheckBox) rowNamed(apps, "Notes").findViewById(R.id.checkBox)).performClick();
        idle();
        screen.findViewById(R.id.btnBackup).performClick();
        // With the source file gone, the copy fails, and the failure shows as the
        // some_thing_went_wrong toast.
        until(() -> home.getString(R.string.some_thing_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theAppSheetBacksUpUninstallsShowsDetailsAndOpensTheStore() throws Exception {
        install("org.example.notes", "Notes", "2.1");
        MenuChangeActivity home = TestUser.home();
        RecyclerView apps = open(home, 3).findViewById(R.id.appRecycler);
        until(() -> apps.getAdapter() != null && apps.getAdapter().getItemCount() > 0);

        // Each appSheet call opens the Notes row's AppBackupSheetFragment and taps one action. The
        // activity it starts is read next.
        appSheet(home, apps, R.id.llUninstall);
        Intent uninstall = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:org.example.notes", uninstall.getDataString());
        appSheet(home, apps, R.id.llInformation);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:org.example.notes", details.getDataString());
        // No launcher activity: the store app's page, or the store's web page when no store app answers
        appSheet(home, apps, R.id.llLaunch);
        // With activity checks off, startActivity only records the market: link, so that link is
        // the intent read here.
        assertEquals("market://details?id=org.example.notes", shadowOf(home).getNextStartedActivity().getDataString());
        // The web link the app falls back to. Only this intent is given an activity that answers
        // it.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=org.example.notes"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for any intent
        // that no activity resolves. The market: link now fails, and the app moves on to the web
        // link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        appSheet(home, apps, R.id.llLaunch);
        assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());

        // The sheet's txtBackup action makes the same copy as the list's backup button.
        appSheet(home, apps, R.id.txtBackup);
        until(() -> shown(home, AppBackupSuccessSheetFragment.class) != null);
        assertTrue(new File(storage, "BackupRestore/Apps/Notes_2.1.apk").isFile());
    }

    @Test
    public void theRestoreTabListsSavedApksAndDeletesTheSelectedOnes() throws Exception {
        // Two valid APKs: one in Apps and one directly in BackupRestore.
        File saved = save("BackupRestore/Apps/Notes_2.1.apk");
        File legacy = save("BackupRestore/Old_1.0.apk");
        // Three files that must not be listed: a file that is not an APK, an empty .apk, and a
        // three-byte .apk that is not a readable archive.
        Files.write(new File(storage, "BackupRestore/Apps/readme.txt").toPath(), new byte[]{1});
        new File(storage, "BackupRestore/Apps/empty.apk").createNewFile();
        Files.write(new File(storage, "BackupRestore/Apps/junk.apk").toPath(), new byte[]{1, 2, 3});
        MenuChangeActivity home = TestUser.home();
        View screen = restoreTab(home);
        RecyclerView files = screen.findViewById(R.id.appRecycler);
        // Only Notes_2.1.apk and Old_1.0.apk are listed, so the list takes .apk files from both
        // folders and leaves out the other three.
        assertEquals(2, files.getAdapter().getItemCount());

        ((TextView) screen.findViewById(R.id.etSearch)).setText("old");
        idle();
        // The query "old" matches "Old_1.0.apk", so the filter ignores case, and Notes drops out.
        assertEquals(1, files.getAdapter().getItemCount());
        assertEquals("Old_1.0.apk", ((TextView) row(files, 0).findViewById(R.id.txtName)).getText().toString());
        ((TextView) screen.findViewById(R.id.etSearch)).setText("");
        idle();
        ((CheckBox) row(files, 0).findViewById(R.id.checkBox)).performClick();
        // One row is checked first, then select-all is tapped. Both files end up deleted, so
        // select-all covers every listed row.
        screen.findViewById(R.id.selectAll).performClick();
        screen.findViewById(R.id.btnDelete).performClick();
        idle();
        // The delete asks for confirmation in an AlertDialog, and the positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> files.getAdapter().getItemCount() == 0);

        assertFalse(saved.exists());
        assertFalse(legacy.exists());
        AppBackupSuccessSheetFragment done = shown(home, AppBackupSuccessSheetFragment.class);
        assertEquals("Files Deleted Successfully.", ((TextView) done.getView().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void theApkSheetInstallsThroughTheFileProviderShowsInfoSharesAndDeletes() throws Exception {
        File saved = save("BackupRestore/Apps/Notes_2.1.apk");
        // The provider must exist before the content resolver can open the install URI below.
        fileProvider();
        MenuChangeActivity home = TestUser.home();
        RecyclerView files = restoreTab(home).findViewById(R.id.appRecycler);

        apkSheet(home, files, R.id.llInstall);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The file at storage/BackupRestore/Apps/Notes_2.1.apk maps to the provider's "external"
        // root followed by the same relative path.
        assertEquals("content://com.selviza.appbackup.provider/external/BackupRestore/Apps/Notes_2.1.apk", install.getDataString());
        // The read grant lets the receiving installer open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content resolver returns the saved file's bytes, so the URI resolves
        // to that file.
        try (InputStream apk = home.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), apk.readAllBytes());
        }

        apkSheet(home, files, R.id.llInformation);
        String info = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The dialog text is passed as the assertion message, so a failure prints it.
        assertTrue(info, info.contains("App path : " + saved.getAbsolutePath()));
        assertTrue(info, info.contains("App Size : " + Formatter.formatFileSize(home, saved.length())));
        ShadowDialog.getLatestDialog().dismiss();

        apkSheet(home, files, R.id.llShare);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(install.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));

        apkSheet(home, files, R.id.llDelete);
        until(() -> files.getAdapter().getItemCount() == 0);
        assertFalse(saved.exists());
    }

    @Test
    public void theApkSearchFindsArchivesUpToFourFoldersDownAndDeletesTheSelected() throws Exception {
        // Depth below storage: notes.apk is one folder down, deep.apk is four and hidden.apk is
        // five.
        File shallow = save("Download/notes.apk");
        File deep = save("a/b/c/d/deep.apk");
        File deeper = save("a/b/c/d/e/hidden.apk");
        fileProvider();
        MenuChangeActivity home = TestUser.home();
        // The APK search starts from the home screen's cardAPK card, not from a tile.
        home.getFragmentStack().peek().getView().findViewById(R.id.cardAPK).performClick();
        idle();
        View screen = home.getFragmentStack().peek().getView();
        RecyclerView found = screen.findViewById(R.id.appRecycler);
        until(() -> found.getAdapter() != null);
        // Two files are found, notes.apk at one level and deep.apk at four. hidden.apk, at five,
        // is beyond the search.
        assertEquals(2, found.getAdapter().getItemCount());

        ((TextView) screen.findViewById(R.id.etSearch)).setText("deep");
        idle();
        assertEquals(1, found.getAdapter().getItemCount());
        apkSheet(home, found, R.id.llInstall);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The provider URI keeps the path relative to external storage, here a/b/c/d/deep.apk.
        assertEquals("content://com.selviza.appbackup.provider/external/a/b/c/d/deep.apk", install.getDataString());

        ((TextView) screen.findViewById(R.id.etSearch)).setText("");
        idle();
        // With the filter cleared, select-all covers both found files. hidden.apk was never
        // listed, so it survives the delete.
        screen.findViewById(R.id.selectAll).performClick();
        screen.findViewById(R.id.btnDelete).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> found.getAdapter().getItemCount() == 0);
        assertFalse(shallow.exists());
        assertFalse(deep.exists());
        assertTrue(deeper.exists());
    }

    @Test
    public void theSettingsToggleBacksUpEachNewAppUntilTheNotificationIsClosed() throws Exception {
        MenuChangeActivity home = TestUser.home();
        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        // Tab 2 of bottomBar is the settings screen, and row 1 of its menu list holds the
        // toggleAPK switch.
        idle();
        View mySettings = row(home.getFragmentStack().peek().getView().findViewById(R.id.menuRecycler), 1);
        mySettings.performClick();
        CompoundButton autoBackup = mySettings.findViewById(R.id.toggleAPK);
        autoBackup.performClick();
        // After the two taps, one stop and one start of ForegroundAPKService are recorded. The
        // start intent is kept to build the service.
        autoBackup.performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(ForegroundAPKService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        Intent start = app.getNextStartedService();
        assertEquals(ForegroundAPKService.class.getName(), start.getComponent().getClassName());
        // Robolectric only records startService, so the service is built here with that intent and
        // given a start command with flags 0 and start id 1.
        ForegroundAPKService service = Robolectric.buildService(ForegroundAPKService.class, start).create().startCommand(0, 1).get();
        // The ongoing foreground notification is kept for its Close action at the end of the test.
        Notification running = shadowOf(service).getLastForegroundNotification();
        assertEquals(123, shadowOf(service).getLastForegroundNotificationId());

        // Notification and overlay permissions are granted so the service can post its result and
        // show the card window checked below.
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        File base = install("org.example.maps", "Maps", "11.2");
        // The service learns of the new app from this ACTION_PACKAGE_ADDED broadcast with a
        // package: URI. The copy is expected as Maps_11.2.apk.
        service.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.maps")));
        File copy = new File(storage, "BackupRestore/Apps/Maps_11.2.apk");
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The file is compared only once this notification exists, because the copy runs in the
        // background.
        until(() -> shadowOf(notifications).getNotification(12) != null);
        assertArrayEquals(Files.readAllBytes(base.toPath()), Files.readAllBytes(copy.toPath()));
        Notification backedUp = shadowOf(notifications).getNotification(12);
        assertEquals("Maps Backup Success", shadowOf(backedUp).getContentTitle().toString());
        assertEquals("App Auto Backup", shadowOf(backedUp).getContentText().toString());
        // Tapping the notification opens MenuChangeActivity.
        assertEquals(MenuChangeActivity.class.getName(), shadowOf(backedUp.contentIntent).getSavedIntent().getComponent().getClassName());
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // The card is the last view added to the service's window manager.
        View card = windows.getViews().get(windows.getViews().size() - 1);
        assertEquals("Maps", ((TextView) card.findViewById(R.id.txtAppTitle)).getText().toString());
        card.findViewById(R.id.btnLaunch).performClick();
        // As with Notes, Launch opens the app's store page through a market: link.
        assertEquals("market://details?id=org.example.maps", app.getNextStartedActivity().getDataString());

        // the notification's Close action
        running.actions[0].actionIntent.send();
        idle();
        // The default is true, so only a stored false passes.
        assertFalse(SharedPrefHelper.getInstance(service).getBoolean(ConstantKeys.Preference.PREF_IS_AUTO_BACKUP_APK, true));
        assertEquals(ForegroundAPKService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aNewAppWhoseNameLeavesTheAppsFolderIsNotCopied() throws Exception {
        // Started with no intent, which is enough for it to handle added packages.
        ForegroundAPKService service = Robolectric.buildService(ForegroundAPKService.class).create().startCommand(0, 1).get();
        // The label "../../Odd" would give BackupRestore/Apps/../../Odd_1.apk, which resolves to
        // Odd_1.apk at the storage root.
        install("org.example.odd", "../../Odd", "1");
        service.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.odd")));
        idle();
        // the copy runs on the app's serial background queue: wait until it has passed
        FutureTask<Void> after = new FutureTask<>(() -> null);
        // A no-op task is queued behind the copy. get returns only after that task has run, and
        // throws TimeoutException after 10 seconds.
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get(10, TimeUnit.SECONDS);
        assertFalse(new File(storage, "Odd_1.apk").exists());
        // Apps must exist and be empty: File.list returns null for a folder that does not exist,
        // which would throw here.
        assertEquals(0, new File(storage, "BackupRestore/Apps").list().length);
    }

    // ---- helpers ----

    /**
     * Installs an app whose base APK is a real file: a copy of notes.apk, an archive that aapt made from a
     * manifest alone (package org.example.notes, version 2.1), which the package manager can read.
     */
    static File install(String packageName, String label, String version) throws Exception {
        // The base APK goes under the cache directory in a folder named after the package, so each
        // package gets its own file.
        File base = new File(RuntimeEnvironment.getApplication().getCacheDir(), packageName + "/base.apk");
        base.getParentFile().mkdirs();
        try (InputStream in = AppBackupRestoreTest.class.getResourceAsStream("/notes.apk")) {
            // Files.copy without REPLACE_EXISTING throws FileAlreadyExistsException, so the same
            // package name cannot be installed twice while its file exists.
            Files.copy(in, base.toPath());
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel is what loadLabel returns when no resources are involved, so the app
        // is listed under this label.
        info.applicationInfo.nonLocalizedLabel = label;
        // sourceDir is the file the backup copies, and publicSourceDir points at the same file.
        info.applicationInfo.sourceDir = base.getPath();
        info.applicationInfo.publicSourceDir = base.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return base;
    }

    /** Taps a tile of the home screen and returns the screen it opens. */
    static View open(MenuChangeActivity home, int tile) {
        // Tiles are counted from 0 in the top fragment's menuRecycler. The view of the fragment
        // that the tap pushes is returned.
        RecyclerView tiles = home.getFragmentStack().peek().getView().findViewById(R.id.menuRecycler);
        row(tiles, tile).performClick();
        idle();
        return home.getFragmentStack().peek().getView();
    }

    /**
     * Copies notes.apk to a path under storage and creates the parent folders. An existing file at
     * that path makes Files.copy throw. The method is not static because it uses the storage
     * field.
     */
    File save(String path) throws Exception {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (InputStream in = AppBackupRestoreTest.class.getResourceAsStream("/notes.apk")) {
            Files.copy(in, file.toPath());
        }
        return file;
    }

    /** The manifest's FileProvider, as the system starts it. */
    static void fileProvider() {
        // GET_META_DATA fills the ProviderInfo's metaData, which is where FileProvider reads the
        // resource that names its roots.
        ProviderInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.selviza.appbackup.provider", PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(FileProvider.class).create(info);
    }

    static View restoreTab(MenuChangeActivity home) throws InterruptedException {
        View screen = open(home, 3);
        ViewGroup toggle = screen.findViewById(R.id.switchToggle);
        // Child 1 of switchToggle switches the list to saved APKs. until waits for
        // RestoreAppsAdapter to replace the installed-apps adapter.
        toggle.getChildAt(1).performClick();
        RecyclerView files = screen.findViewById(R.id.appRecycler);
        until(() -> files.getAdapter() instanceof RestoreAppsAdapter);
        return screen;
    }

    static void appSheet(MenuChangeActivity home, RecyclerView apps, int action) {
        // Always opens the row labelled Notes, so every caller must have installed Notes.
        rowNamed(apps, "Notes").performClick();
        idle();
        shown(home, AppBackupSheetFragment.class).getView().findViewById(action).performClick();
        idle();
    }

    static void apkSheet(MenuChangeActivity home, RecyclerView files, int action) {
        // Always opens the first row, so callers leave one file or filter the list down to one.
        row(files, 0).performClick();
        idle();
        shown(home, AppRestoreSheetFragment.class).getView().findViewById(action).performClick();
        idle();
    }


    /**
     * Scans the rows by the text of txtName and returns the first match. It throws AssertionError
     * when no row matches.
     */
    static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (name.equals(((TextView) row.findViewById(R.id.txtName)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }


}
