/*
 * Screen tests of MediaDocActivity for a signed-in subscriber, covering the media home's counts
 * and meter, the file option sheet on the recent and category lists, picking and uploading through
 * the queued JobService, the server's counters, refusal when storage is full, grid and list
 * layouts, search, and the viewer. Each test seeds user fields with server and files with
 * cloudFile in the local Firestore and Storage, opens the media area from the home screen's tile,
 * and drives views through static helpers. Those helpers tap rows, open the option sheet, and feed
 * picker results through the manifest's FileProvider. Before each test the notification singleton
 * and the job queue are cleared; after each, billing is set back to unpaid.
 */
package com.selviza.appbackup.v2.view.activity;

import static com.selviza.appbackup.TestUser.idle;
import static com.selviza.appbackup.TestViews.row;
import static com.selviza.appbackup.TestViews.shown;
import static com.selviza.appbackup.TestViews.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.TestBilling;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.selviza.appbackup.QueuedJobs;
import com.selviza.appbackup.R;
import com.selviza.appbackup.TestUser;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.notification.ProgressNotificationHandler;
import com.selviza.appbackup.v2.repository.FireBaseDatabaseManager;
import com.selviza.appbackup.v2.service.JobService;
import com.selviza.appbackup.v2.view.dialogs.MediaOptionSheetFragment;
import com.selviza.appbackup.v2.view.dialogs.UploadNewSheetFragment;
import com.selviza.appbackup.v2.view.fragments.PlansFragment;
import com.selviza.appbackup.v2.view.fragments.SearchFragment;
import com.selviza.appbackup.v2.view.fragments.UploadFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** H: the signed-in subscriber's cloud media: categories, uploads, lists, file actions, search and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class MediaCloudTest {

    @Before
    public void freshProcess() {
        // A new application per test, so the notification handler must not keep the previous
        // context, and leftover queued jobs must not run.
        ProgressNotificationHandler.instance = null;
        QueuedJobs.work.clear();
    }

    @After
    public void unpay() {
        // Resets the test billing to unpaid, so the next test starts without a plan, which the
        // home-screen test depends on.
        TestBilling.unpay();
    }

    @Test
    public void theMediaHomeShowsTheCategoriesThePlansMeterAndTheRecentFiles() throws Exception {
        // Without a plan the home screen's media tile offers the plans
        MenuChangeActivity free = TestUser.home();
        // Tile 4 is the media tile. Without a plan it pushes PlansFragment instead of starting
        // MediaDocActivity.
        tile(free, 4);
        assertTrue(free.getFragmentStack().peek() instanceof PlansFragment);
        assertNull(shadowOf(free).getNextStartedActivity());

        String email = "media.home@example.com";
        TestUser.subscriber(email);
        // 512 MB occupied out of the 10240 MB shown, so the meter text is "512.0 / 10240 MB" and
        // the bar is 512 / 10240 = 5 %.
        server(email, "StorageOccupied", 512L * 1024 * 1024);
        cloudFile(email, "image", "beach.png", 1000);
        cloudFile(email, "audio", "song.mp3", 2000);
        MediaDocActivity media = media();

        View screen = media.findViewById(R.id.container);
        assertEquals("Test User", text(screen, R.id.txtSubTitle));
        assertEquals("2 Files", text(screen, R.id.txtCount));
        assertEquals("512.0 / 10240 MB", text(screen, R.id.txtSpace));
        assertEquals(5, ((ProgressBar) screen.findViewById(R.id.progress)).getProgress());
        RecyclerView categories = screen.findViewById(R.id.menuRecycler);
        // Six categories, with Images first.
        assertEquals(6, categories.getAdapter().getItemCount());
        assertEquals("Images", ((TextView) row(categories, 0).findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView recent = screen.findViewById(R.id.menuRecent);
        assertEquals(2, recent.getAdapter().getItemCount());
        // Recent files are newest first: song.mp3 (2000 s) comes before beach.png (1000 s).
        assertEquals("song.mp3", ((TextView) row(recent, 0).findViewById(R.id.txtName)).getText().toString());

        // The search box opens SearchFragment; after popping it, the close button finishes the
        // activity.
        screen.findViewById(R.id.etSearch).performClick();
        idle();
        assertTrue(top(media) instanceof SearchFragment);
        media.getSupportFragmentManager().popBackStack();
        idle();
        screen.findViewById(R.id.imageViewClose).performClick();
        assertTrue(media.isFinishing());
    }

    @Test
    public void aRecentFilesSheetOpensTheViewerAmongTheImagesDownloadsSharesAndDeletes() throws Exception {
        String email = "media.recent@example.com";
        TestUser.subscriber(email);
        // Created at 1000 to 4000 s, so the recent list reads sunset, clip, song, beach at
        // positions 0 to 3.
        BackupCloudModel beach = cloudFile(email, "image", "beach.png", 1000);
        BackupCloudModel song = cloudFile(email, "audio", "song.mp3", 2000);
        cloudFile(email, "video", "clip.mp4", 3000);
        BackupCloudModel sunset = cloudFile(email, "image", "sunset.png", 4000);
        MediaDocActivity media = media();
        RecyclerView recent = media.findViewById(R.id.menuRecent);

        // Position 3 is beach.png. The viewer gets only the images, newest first (sunset, beach),
        // and beach's index 1 in that list.
        fileSheet(media, recent, 3, R.id.txtView);
        Intent view = shadowOf(media).getNextStartedActivity();
        assertEquals(Arrays.asList(sunset.getURL(), beach.getURL()), view.getStringArrayListExtra("list"));
        assertEquals(1, view.getIntExtra("position", -1));
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        // Position 0 (sunset.png) is downloaded; the Download folder must exist first and then
        // holds exactly one file.
        fileSheet(media, recent, 0, R.id.txtDownload);
        until(() -> new File(Environment.getExternalStorageDirectory(), "Download").list().length == 1);
        fileSheet(media, recent, 0, R.id.txtShare);
        // The shared text has two spaces after "Link :" before the URL.
        assertEquals("Shared with App Backup Restore App. Link :  " + sunset.getURL(),
                shadowOf(media).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // Position 2 is song.mp3. Deleting it leaves three rows, removes its document, and shows
        // the success dialog.
        fileSheet(media, recent, 2, R.id.txtDelete);
        until(() -> recent.getAdapter().getItemCount() == 3);
        assertFalse(keys(email).contains(song.getKey()));
        assertEquals(media.getString(R.string.success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // a file already gone from the store: the delete is not reported as done
        new File(Uri.parse(beach.getURL()).getPath()).delete();
        fileSheet(media, recent, 2, R.id.txtDelete);
        until(() -> media.getString(R.string.error).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    }

    @Test
    public void pickedFilesAreCopiedQueuedAndUploadedToTheCloudWithNotifications() throws Exception {
        String email = "media.upload@example.com";
        TestUser.subscriber(email);
        MediaDocActivity media = media();
        // A 300 KiB clip, plus a 51 MiB file made by setLength, which is over the 50 MB limit.
        File clip = new File(media.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[300 * 1024]);
        File big = new File(media.getCacheDir(), "big.mp4");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(51L * 1024 * 1024);
        }

        // the upload sheet's Videos tile asks the system picker for videos
        Intent picker = pick(media, 1, clip, big);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("video/*", picker.getType());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // the upload screen keeps the file of 50 MB or less, then queues the upload
        assertTrue(top(media) instanceof UploadFragment);
        View upload = top(media).getView();
        // The total counts both picked files, but the list keeps only the clip; the big file
        // brings up the max-size dialog instead.
        assertEquals("TOTAL 2 ITEMS", text(upload, R.id.txtTOtalItem));
        assertEquals(1, ((RecyclerView) upload.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(media.getString(R.string.max_file_size), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Creating the backup queues one job and shows a dialog; its positive button finishes the
        // activity.
        upload.findViewById(R.id.createBackup).performClick();
        idle();
        assertEquals(1, QueuedJobs.work.size());
        AlertDialog started = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(media.getString(R.string.check_notification_for_progress), shadowOf(started).getMessage().toString());
        started.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(media.isFinishing());

        // the job, as the system runs it, stores the file and lists it in the cloud
        QueuedJobs.runNext(JobService.class);
        NotificationManager notifications = (NotificationManager) media.getSystemService(Context.NOTIFICATION_SERVICE);
        until(() -> shadowOf(notifications).getNotification(1) != null
                && media.getString(R.string.upload_complete).equals(shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle().toString()));
        // One document, typed video, with the clip's name and size, and its URL serves the same
        // bytes that were picked.
        List<DocumentSnapshot> listed = FireBaseDatabaseManager.getBackupFilesCollection().whereEqualTo("userid", email).get().getResult().getDocuments();
        assertEquals(1, listed.size());
        BackupCloudModel file = listed.get(0).toObject(BackupCloudModel.class);
        assertEquals("video", file.getType());
        assertEquals("clip.mp4", file.getName());
        assertEquals(clip.length(), (long) file.getFileSize());
        try (InputStream stored = new URL(file.getURL()).openStream()) {
            assertArrayEquals(Files.readAllBytes(clip.toPath()), stored.readAllBytes());
        }
        assertEquals("0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServerCountsUploadedFilesInTheMetersAndADeletedOneComesOff() throws Exception {
        String email = "media.counters@example.com";
        TestUser.subscriber(email);
        MediaDocActivity media = media();
        // The upload path finishes the activity, so media() reopens it before each further upload.
        // Tile 0 uploads two 1 MiB images; tile 3 uploads a 1 MiB pdf.
        upload(media, 0, megabyte(media, "first.png"), megabyte(media, "second.png"));
        until(() -> keys(email).size() == 2);
        media = media();
        upload(media, 3, megabyte(media, "notes.pdf"));
        until(() -> keys(email).size() == 3);

        media = media();
        View screen = media.findViewById(R.id.container);
        assertEquals("3 Files", text(screen, R.id.txtCount));
        // The server counts three files of 1 MiB each, so the meter reads "3.0 / 10240 MB".
        assertEquals("3.0 / 10240 MB", text(screen, R.id.txtSpace));
        View images = category(media, 0);
        assertEquals("2 Files", text(images, R.id.txtCount));
        // Deleting one image lowers the category's count to 1 and its meter to 2.0 MB.
        fileSheet(media, images.findViewById(R.id.menuRecent), 0, R.id.txtDelete);
        until(() -> "1 Files".equals(text(images, R.id.txtCount)));
        assertEquals("2.0 / 10240 MB", text(images, R.id.txtSpace));
    }

    @Test
    public void anUploadThatDoesNotFitThePlanIsRefusedAndRemovingItsLastFileCloses() throws Exception {
        String email = "media.full@example.com";
        TestUser.subscriber(email);
        // 10240 MB occupied fills the plan's 10240 MB, so even a 1 KiB photo does not fit.
        server(email, "StorageOccupied", 10240L * 1024 * 1024);
        MediaDocActivity media = media();
        File photo = new File(media.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), new byte[1024]);
        pick(media, 0, photo);
        View upload = top(media).getView();

        upload.findViewById(R.id.createBackup).performClick();
        idle();
        // Refused before queueing: the storage-full message shows and no job is queued.
        assertEquals(media.getString(R.string.storage_full), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(QueuedJobs.work.isEmpty());
        // Removing the only picked file finishes the activity.
        row(upload.findViewById(R.id.recyclerView), 0).findViewById(R.id.btnRemove).performClick();
        assertTrue(media.isFinishing());
    }

    @Test
    public void aCategoryListsItsFilesNewestFirstWithTheMeterAndSwitchesBetweenGridAndList() throws Exception {
        String email = "media.list@example.com";
        TestUser.subscriber(email);
        // 8192 of 10240 MB, so the bar is 80 % and the meter text turns orange.
        server(email, "StorageOccupied", 8192L * 1024 * 1024);
        cloudFile(email, "image", "old.png", 1000);
        cloudFile(email, "image", "new.png", 2000);
        cloudFile(email, "video", "clip.mp4", 3000);
        MediaDocActivity media = media();

        View list = category(media, 0);
        assertEquals(media.getString(R.string.my_photos), text(list, R.id.txtTitle));
        assertEquals("2 Files", text(list, R.id.txtCount));
        assertEquals("8192.0 / 10240 MB", text(list, R.id.txtSpace));
        assertEquals(80, ((ProgressBar) list.findViewById(R.id.progress)).getProgress());
        assertEquals(media.getColor(R.color.orange), ((TextView) list.findViewById(R.id.txtSpace)).getCurrentTextColor());
        RecyclerView files = list.findViewById(R.id.menuRecent);
        assertEquals(2, files.getAdapter().getItemCount());
        // The list starts as a grid; the layout toggle switches it to a plain list, and the
        // sorting label then offers grid view.
        assertTrue(files.getLayoutManager() instanceof GridLayoutManager);
        list.findViewById(R.id.gridLayout).performClick();
        assertFalse(files.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(media.getString(R.string.grid_view), text(list, R.id.txtTitleSorting));
        // Newest first: new.png (2000 s) before old.png (1000 s); the video is not in Images.
        assertEquals("new.png", ((TextView) row(files, 0).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void aFilesSheetOpensTheViewerDownloadsSharesAndDeletes() throws Exception {
        String email = "media.actions@example.com";
        TestUser.subscriber(email);
        BackupCloudModel first = cloudFile(email, "image", "first.png", 1000);
        BackupCloudModel second = cloudFile(email, "image", "second.png", 2000);
        MediaDocActivity media = media();
        // Category 0 (Images) lists second.png (2000 s) at position 0 and first.png at position 1.
        RecyclerView files = category(media, 0).findViewById(R.id.menuRecent);

        // Tapping position 1 (first.png) passes the newest-first image list and index 1.
        fileSheet(media, files, 1, R.id.txtView);
        Intent view = shadowOf(media).getNextStartedActivity();
        assertEquals(Arrays.asList(second.getURL(), first.getURL()), view.getStringArrayListExtra("list"));
        assertEquals("image", view.getStringExtra("type"));
        assertEquals(1, view.getIntExtra("position", -1));
        // the viewer pages through the images from the tapped one
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, view).setup().get();
        ViewPager pages = viewer.findViewById(R.id.recycler);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        // Downloads first.png. Notification 10 gets the success title, and the saved file holds
        // "first.png" as bytes, because cloudFile stores each file's name as its content.
        fileSheet(media, files, 1, R.id.txtDownload);
        NotificationManager notifications = (NotificationManager) media.getSystemService(Context.NOTIFICATION_SERVICE);
        until(() -> shadowOf(notifications).getNotification(10) != null
                && media.getString(R.string.download_success).equals(shadowOf(shadowOf(notifications).getNotification(10)).getContentTitle().toString()));
        File[] downloaded = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        assertEquals(1, downloaded.length);
        assertTrue(downloaded[0].getName().matches("BackupRestoreImage\\d+\\.png"));
        assertArrayEquals("first.png".getBytes(), Files.readAllBytes(downloaded[0].toPath()));

        // Position 0 is second.png, and its URL goes into the share text.
        fileSheet(media, files, 0, R.id.txtShare);
        Intent share = shadowOf(media).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Shared with App Backup Restore App. Link :  " + second.getURL(), share.getStringExtra(Intent.EXTRA_TEXT));

        // Deleting second.png removes both its stored file and its document, leaving only
        // first.png's key.
        fileSheet(media, files, 0, R.id.txtDelete);
        until(() -> files.getAdapter().getItemCount() == 1);
        assertFalse(new File(Uri.parse(second.getURL()).getPath()).exists());
        assertEquals(Collections.singletonList(first.getKey()), keys(email));
    }

    @Test
    public void theSearchFindsTheUsersFilesByTheStartOfTheirName() throws Exception {
        String email = "media.search@example.com";
        TestUser.subscriber(email);
        cloudFile(email, "image", "beach.png", 1000);
        cloudFile(email, "document", "bean-recipes.pdf", 2000);
        cloudFile(email, "audio", "song.mp3", 3000);
        // Another user's file starting with "bea" must not be found.
        cloudFile("media.someone@example.com", "image", "beach-too.png", 4000);
        MediaDocActivity media = media();
        media.findViewById(R.id.etSearch).performClick();
        idle();
        View search = top(media).getView();

        // An empty query only shows a toast.
        search.findViewById(R.id.imgSearch).performClick();
        assertEquals(media.getString(R.string.please_enter_query), ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.etSearch)).setText("bea");
        search.findViewById(R.id.imgSearch).performClick();
        idle();
        RecyclerView found = search.findViewById(R.id.menuRecent);
        // "bea" matches across types (image and document) but not song.mp3; beach.png is listed
        // before bean-recipes.pdf.
        assertEquals(2, found.getAdapter().getItemCount());
        assertEquals("beach.png", ((TextView) row(found, 0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("bean-recipes.pdf", ((TextView) row(found, 1).findViewById(R.id.txtName)).getText().toString());
        ((TextView) search.findViewById(R.id.etSearch)).setText("cherry");
        search.findViewById(R.id.imgSearch).performClick();
        idle();
        // A query with no matches shows the no-data view.
        assertEquals(View.VISIBLE, search.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void theViewerPlaysTheTappedVideo() throws Exception {
        String email = "media.video@example.com";
        TestUser.subscriber(email);
        BackupCloudModel first = cloudFile(email, "video", "first.mp4", 1000);
        cloudFile(email, "video", "second.mp4", 2000);
        MediaDocActivity media = media();
        // Category 1 lists the videos newest first, so position 1 is first.mp4.
        fileSheet(media, category(media, 1).findViewById(R.id.menuRecent), 1, R.id.txtView);

        ImageViewerActivity viewer = TestUser.next(media, ImageViewerActivity.class);
        // For a video, the image pager is hidden and the video view plays the tapped file's URL.
        assertEquals(View.GONE, viewer.findViewById(R.id.recycler).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.fullscreenVideoView).getVisibility());
        VideoView video = (VideoView) ((ViewGroup) viewer.findViewById(R.id.fullscreenVideoView)).getChildAt(0);
        assertEquals(first.getURL(), shadowOf(video).getVideoPath());
    }

    // ---- helpers ----

    /** The manifest's FileProvider, as the system starts it, serving this run's files. */
    static void fileProvider(Context context) throws Exception {
        // FileProvider caches its path roots in the static sCache; clearing it makes the roots
        // load again from the provider created here for this run's context.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The manifest's provider entry, with its meta-data, is what lets FileProvider find its
        // path roots.
        ProviderInfo info = context.getPackageManager().resolveContentProvider("com.selviza.appbackup.provider", PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(FileProvider.class).create(info);
    }

    static Uri uri(Context context, File file) {
        // Content URIs under the manifest's provider authority, which the picker result carries in
        // place of raw files.
        return FileProvider.getUriForFile(context, "com.selviza.appbackup.provider", file);
    }

    /** Picks files in the system picker after a tile of the upload sheet; gives the picker's request. */
    static Intent pick(MediaDocActivity media, int tile, File... picked) throws Exception {
        // The provider must exist before uri() is called. The fab gets a touch-event tap, and a
        // tile of the upload sheet then starts the picker.
        fileProvider(media);
        tap(media.findViewById(R.id.fab));
        idle();
        row(shown(media, UploadNewSheetFragment.class).getView().findViewById(R.id.recyclerView), tile).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(media).getNextStartedActivityForResult();
        // The first file starts the ClipData and each further file is added as an item, so several
        // files come back in one result.
        ClipData clips = ClipData.newRawUri("", uri(media, picked[0]));
        for (int i = 1; i < picked.length; i++) clips.addItem(new ClipData.Item(uri(media, picked[i])));
        Intent result = new Intent();
        result.setClipData(clips);
        // Answers the picker's own request with RESULT_OK, as the system would.
        shadowOf(media).receiveResult(picker.intent, Activity.RESULT_OK, result);
        idle();
        return picker.intent;
    }

    /** Uploads the files picked after a tile of the upload sheet, then runs the queued job as the system would. */
    static void upload(MediaDocActivity media, int tile, File... picked) throws Exception {
        // Stops after the job runs; it does not answer the dialog the create button shows.
        pick(media, tile, picked);
        top(media).getView().findViewById(R.id.createBackup).performClick();
        idle();
        QueuedJobs.runNext(JobService.class);
    }

    static File megabyte(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // 1 MiB of zeros, so each upload adds exactly 1.0 MB to the meters.
        Files.write(file.toPath(), new byte[1024 * 1024]);
        return file;
    }

    /** Opens a category of the media home. */
    static View category(MediaDocActivity media, int position) {
        // Taps the category row and returns the fragment that then fills the container.
        row(media.findViewById(R.id.menuRecycler), position).performClick();
        idle();
        return top(media).getView();
    }

    /**
     * A row tap opens the option sheet; the action id (view, download, share or delete) is then
     * tapped in the shown sheet.
     */
    static void fileSheet(MediaDocActivity media, RecyclerView files, int position, int action) {
        row(files, position).performClick();
        idle();
        shown(media, MediaOptionSheetFragment.class).getView().findViewById(action).performClick();
        idle();
    }

    static List<String> keys(String email) {
        List<String> keys = new ArrayList<>();
        // The document ids of the user's backup files, which are the keys the app uses for them.
        for (DocumentSnapshot doc : FireBaseDatabaseManager.getBackupFilesCollection().whereEqualTo("userid", email).get().getResult().getDocuments()) keys.add(doc.getId());
        return keys;
    }

    /** A finger's tap: down and up on the same spot. */
    static void tap(View view) {
        // Down at 0 ms and up at 50 ms on the same point (5, 5), so the view sees one complete
        // tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Taps a tile of the home screen. */
    static void tile(MenuChangeActivity home, int position) {
        // The tiles belong to the fragment on top of the home screen's own fragment stack.
        RecyclerView tiles = home.getFragmentStack().peek().getView().findViewById(R.id.menuRecycler);
        row(tiles, position).performClick();
        idle();
    }

    /** The media area, opened from a fresh home screen of the signed-in subscriber. */
    static MediaDocActivity media() throws Exception {
        MenuChangeActivity home = TestUser.home();
        tile(home, 4);
        MediaDocActivity media = TestUser.next(home, MediaDocActivity.class);
        View screen = media.findViewById(R.id.container);
        // The meter reads "0 / 0 MB" until the user's record has loaded, so this wait keeps a test
        // from reading the screen too early.
        until(() -> !"0 / 0 MB".equals(text(screen, R.id.txtSpace)));
        return media;
    }

    static Fragment top(MediaDocActivity media) {
        // The fragment currently in the container, which is where category, search and upload
        // screens are placed.
        return media.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Fields the server keeps in the user's record (the space and files counted as used). */
    static void server(String email, Object... fields) {
        Map<String, Object> values = new HashMap<>();
        // Alternating names and values, so the count must be even; ("StorageOccupied", 512L * 1024
        // * 1024) gives one entry.
        for (int i = 0; i < fields.length; i += 2) values.put((String) fields[i], fields[i + 1]);
        // Merges into the first user record with this email, so any field not named keeps its
        // value.
        String id = FireBaseDatabaseManager.getUserCollection().whereEqualTo("email", email).get().getResult().getDocuments().get(0).getId();
        FireBaseDatabaseManager.getUserCollection().document(id).set(values, SetOptions.merge());
        idle();
    }

    /** A file kept in the cloud store and listed in the user's backup files. */
    static BackupCloudModel cloudFile(String email, String type, String name, long seconds) throws Exception {
        // Stored under the type and email path with the name as its content, so "beach.png" is 9
        // bytes and its size is recorded as 9.
        StorageReference stored = FireBaseDatabaseManager.getStorageReference(type, email).child(name);
        UploadTask upload = stored.putStream(new ByteArrayInputStream(name.getBytes()));
        until(upload::isComplete);
        Task<Uri> url = stored.getDownloadUrl();
        until(url::isComplete);
        BackupCloudModel file = new BackupCloudModel();
        file.setUserid(email);
        file.setType(type);
        file.setName(name);
        file.setURL(url.getResult().toString());
        file.setFileSize((long) name.length());
        // The time is given in seconds and converted to milliseconds for Date; ordering in the
        // lists depends on it.
        file.setCreated_at(new Timestamp(new Date(seconds * 1000)));
        Task<DocumentReference> added = FireBaseDatabaseManager.getBackupFilesCollection().add(file);
        until(added::isComplete);
        // The key is the id of the document just added, which is how deletes and keys() identify
        // the file.
        file.setKey(added.getResult().getId());
        return file;
    }
}
