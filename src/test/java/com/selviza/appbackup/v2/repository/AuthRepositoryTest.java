/*
 * Calls AuthRepository directly against the local Firestore and Storage to cover a live listener
 * for one file kind, prefix search with recent files, and the offer flag on a user record. Each
 * call returns LiveData of ResponseModel, read with LiveDataWait.await, which idles the main
 * looper until a value is posted. In these tests code 200 means data was found and 500 means
 * nothing matched. The helpers build accounts, write cache files as BackupModels, and add
 * BackupCloudModel documents straight to the backup files collection. Every test uses its own
 * email, and the queries filter on the user, so documents from other tests never match.
 */
package com.selviza.appbackup.v2.repository;

import static android.os.Looper.getMainLooper;
import static com.selviza.appbackup.v2.utils.LiveDataWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LiveData;

import com.google.firebase.Timestamp;
import com.selviza.appbackup.v2.custom.MyAccountModel;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.models.BackupModel;
import com.selviza.appbackup.v2.models.ResponseModel;
import com.selviza.appbackup.v2.view.viewModel.BackupViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The repository queries that no screen test of the cloud backups reaches, over the local Firestore and Storage. */
@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {

    private final AuthRepository repository = new AuthRepository();
    /**
     * A listener that answers every call with null, so the upload's callbacks have no effect.
     */
    private final BackupViewModel.OnBackupListener listener = (BackupViewModel.OnBackupListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{BackupViewModel.OnBackupListener.class}, (proxy, method, args) -> null);

    @Test
    public void anUploadedBackupReachesALiveListenerOfItsKind() throws Exception {
        MyAccountModel account = account("live@example.com");
        // The live query is subscribed before any upload, so its first value is 500: no Contacts
        // file exists yet.
        LiveData<ResponseModel> live = repository.getFileLive(account, "Contacts");
        assertEquals(500, code(await(live)));
        // 3000 bytes typed Contacts, with the type carried in the version field, uploaded for this
        // account; the upload answers 200.
        assertEquals(200, code(await(repository.uploadToCloud(backup("Contacts", "contacts.vcf", new byte[3000]), account.getEmail(), listener))));
        // Idling lets the snapshot listener deliver the new document to the LiveData that is
        // already subscribed.
        shadowOf(getMainLooper()).idle();
        List<BackupCloudModel> files = files(live.getValue());
        assertEquals(1, files.size());
        assertEquals("contacts.vcf", files.get(0).getName());
        // The listed entry carries a key, which comes from its document.
        assertNotNull(files.get(0).getKey());
    }

    @Test
    public void searchAndRecentFilesKeepTheUsersFilesInOrder() throws Exception {
        MyAccountModel account = account("query@example.com");
        // Four files of this user, created at seconds 1 to 4, and an "apple" of another user that
        // the search must not return.
        add("query@example.com", "Contacts", "apple", 1);
        add("query@example.com", "Calls", "apricot", 3);
        add("query@example.com", "image", "apex", 2);
        add("query@example.com", "video", "banana", 4);
        add("other@example.com", "Contacts", "apple", 5);
        // "ap" matches apple, apricot and apex but not banana, and the result is sorted by name
        // (apex, apple, apricot), not by creation time (2, 1, 3).
        assertEquals(Arrays.asList("apex", "apple", "apricot"), names(await(repository.searchFiles(account, "ap"))));
        // A prefix with no matches answers 500 rather than an empty list.
        assertEquals(500, code(await(repository.searchFiles(account, "cherry"))));
        // Eight songs at seconds 10 to 17 bring this user to 12 files.
        for (int i = 0; i < 8; i++) add("query@example.com", "audio", "song" + i, 10 + i);
        // Recent files are the 10 newest, newest first: song7 to song0 (seconds 17 to 10), then
        // banana (4) and apricot (3). So apricot is last and apple and apex drop off.
        List<String> recent = names(await(repository.getRecentFileLive(account)));
        assertEquals(10, recent.size());
        assertEquals("song7", recent.get(0));
        assertEquals("apricot", recent.get(9));
    }

    @Test
    public void anOfferOnTheUsersRecordIsSeen() throws Exception {
        MyAccountModel account = account("offer-seen@example.com");
        account.setFirebaseToken("token");
        // signUp creates the user record that the offer check and the plan update read.
        await(repository.signUp(account));
        // A new record reads FALSE before any plan is set.
        assertEquals(Boolean.FALSE, await(repository.checkOfferRejected(account)).getData());
        // Setting the plan "offer_1_gb" with a reference turns the same check to TRUE once the
        // write has been delivered.
        await(repository.updateUserPlan(account, "offer_1_gb", "ref-1"));
        shadowOf(getMainLooper()).idle();
        assertEquals(Boolean.TRUE, await(repository.checkOfferRejected(account)).getData());
    }

    private static MyAccountModel account(String email) {
        MyAccountModel account = new MyAccountModel();
        account.setEmail(email);
        return account;
    }

    /**
     * Writes the bytes to a cache file and describes it as a backup; the kind passed in goes into
     * the version field, which the upload uses as the file type.
     */
    private static BackupModel backup(String type, String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        BackupModel backup = new BackupModel();
        backup.setPath(file.getPath());
        backup.setName(name);
        backup.setVersion(type);
        backup.setFileSize((long) bytes.length);
        return backup;
    }

    /**
     * Writes a document straight into the backup files collection without waiting on the returned
     * task, with created_at at the given whole second.
     */
    private static void add(String user, String type, String name, long seconds) {
        BackupCloudModel file = new BackupCloudModel();
        file.setUserid(user);
        file.setType(type);
        file.setName(name);
        file.setFileSize(1L);
        file.setCreated_at(new Timestamp(seconds, 0));
        FireBaseDatabaseManager.getBackupFilesCollection().add(file);
    }

    private static int code(ResponseModel response) {
        return response.getCode();
    }

    /**
     * The response carries the file list as untyped data.
     */
    @SuppressWarnings("unchecked")
    private static List<BackupCloudModel> files(ResponseModel response) {
        return (List<BackupCloudModel>) response.getData();
    }

    private static List<String> names(ResponseModel response) {
        List<String> names = new ArrayList<>();
        for (BackupCloudModel file : files(response)) names.add(file.getName());
        return names;
    }
}
