// Working local replacement for Firebase Storage (the cloud file store), written from the app's calls.
// Files are kept under the app's files folder, in firebase-storage/<path>; a download URL is the file:
// URL of the kept file, which getReferenceFromUrl maps back and which URL.openStream, Picasso and Glide
// can open. Results, progress and failures arrive on the main looper, as the real client's do.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** The reference of a URL that getDownloadUrl gave. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        String root = root().getAbsolutePath() + "/";
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null || !uri.getPath().startsWith(root)) {
            throw new IllegalArgumentException("Not a URL of this store: " + fullUrl);
        }
        return new StorageReference(uri.getPath().substring(root.length()));
    }

    static File root() {
        return new File(ActivityThread.currentApplication().getFilesDir(), "firebase-storage");
    }
}
