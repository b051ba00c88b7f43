// Working local replacement for Firebase Storage (the cloud file store): a path in the store.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    private File file() {
        return new File(FirebaseStorage.root(), path);
    }

    /** Copies the stream into the store, off the main thread; the stream is closed at the end. */
    public UploadTask putStream(InputStream stream) {
        UploadTask task = new UploadTask();
        task.copy(() -> stream, file());
        return task;
    }

    /** The same; the local store keeps no metadata. */
    public UploadTask putStream(InputStream stream, StorageMetadata metadata) {
        return putStream(stream);
    }

    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask();
        task.copy(() -> new FileInputStream(file()), destinationFile);
        return task;
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("No object at " + path));
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<Void> delete() {
        if (!file().delete()) return Tasks.forException(new FileNotFoundException("No object at " + path));
        return Tasks.forResult(null);
    }
}
