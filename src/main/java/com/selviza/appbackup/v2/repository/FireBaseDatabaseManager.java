/*
 * Gives static access to Firebase Storage, Cloud Firestore and Cloud Messaging topic
 * subscriptions. Firestore is fetched once and cached in a static field, while Storage is fetched
 * again on every call. Each collection getter returns a reference to one fixed top-level
 * collection name.
 */
package com.selviza.appbackup.v2.repository;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class FireBaseDatabaseManager {

    public static FirebaseStorage storage;
    public static FirebaseFirestore database;

    /**
     * Reads the default instance on every call and overwrites the static field with it.
     */
    public static FirebaseStorage getStorage() {
        storage = FirebaseStorage.getInstance();
        return storage;
    }

    /**
     * Caches the default Firestore instance on the first call and reuses it afterwards.
     */
    public static FirebaseFirestore getDatabase() {
        if (database == null)
            database = FirebaseFirestore.getInstance();
        return database;
    }

    /**
     * Builds the path fileName/fileUrlPath below the bucket root; for example, ("u1", "a.apk")
     * gives u1/a.apk.
     */
    public static StorageReference getStorageReference(String fileName, String fileUrlPath) {
        return getStorage().getReference().child(fileName).child(fileUrlPath);
    }

    /**
     * These getters only build references; nothing is read or written until the caller runs a
     * query or write on them.
     */
    public static CollectionReference getTokenCollection() {
        return getDatabase().collection("user_token");
    }
    public static CollectionReference getFeedbackReference() {
        return getDatabase().collection("feedback");
    }
    public static CollectionReference getSubscriptionOrderCollection() {
        return getDatabase().collection("subscription_order");
    }
    public static CollectionReference getUserCollection() {
        return getDatabase().collection("user");
    }
    public static CollectionReference getBackupFilesCollection() {
        return getDatabase().collection("backup_files");
    }
    public static CollectionReference getOfferFilesCollection() {
        return getDatabase().collection("offer_screenshot");
    }
    public static CollectionReference getMyPLansCollection() {
        return getDatabase().collection("my_plans");
    }
    public static CollectionReference getPremiumIssueCollection() {
        return getDatabase().collection("premium_issue");
    }
    public static CollectionReference getCrashLogReportCollection() {
        return getDatabase().collection("crash_log_report");
    }

    /**
     * Runs asynchronously. The listener fires once the task finishes, whatever its outcome, and
     * logs under the tag "update".
     */
    public static void unsubscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                Log.w("update", "Topic UnSubscribed " + topic);
            }
        });
    }

    /**
     * Same flow as unsubscribeToTopic, but subscribes.
     */
    public static void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                Log.w("update", "Topic Subscribed " + topic);
            }
        });
    }

}
