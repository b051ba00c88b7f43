// Working local replacement for Firebase Storage (the cloud file store): an upload or download. It copies
// off the main thread, one transfer at a time; each block copied is reported to the progress listeners on
// the main looper, then the real Task's success or failure listeners run there. A failed copy leaves no
// partial file behind.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Firebase's StorageTask, this stub has no cancel, pause or resume; only setResult or
 * setException complete it, so isCanceled is always false.
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {

    private static final ExecutorService TRANSFERS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "storage-transfers");
        thread.setDaemon(true);
        return thread;
    });

    private final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    private final Task<ResultT> task = source.getTask();
    private final List<OnProgressListener<? super ResultT>> progressListeners = new CopyOnWriteArrayList<>();

    abstract ResultT snapshot(long bytesTransferred);

    void copy(Callable<InputStream> input, File destination) {
        TRANSFERS.execute(() -> {
            long done = 0;
            boolean written = false;
            try (InputStream in = input.call()) {
                File folder = destination.getParentFile();
                if (folder != null) folder.mkdirs();
                try (OutputStream out = new FileOutputStream(destination)) {
                    written = true;
                    byte[] buffer = new byte[256 * 1024];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        ResultT progress = snapshot(done);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            for (OnProgressListener<? super ResultT> listener : progressListeners) listener.onProgress(progress);
                        });
                    }
                }
                source.setResult(snapshot(done));
            } catch (Exception e) {
                if (written) destination.delete();
                source.setException(e);
            }
        });
    }

    /**
     * Firebase also takes an Activity or Executor for progress listeners; this stub has only this
     * form, and every progress callback runs on the main looper.
     */
    @NonNull
    public StorageTask<ResultT> addOnProgressListener(@NonNull OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull OnSuccessListener<? super ResultT> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super ResultT> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super ResultT> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    /**
     * Methods not forwarded here, such as continueWith or the Activity and Executor forms of
     * addOnCompleteListener, keep Task's own bodies, which throw UnsupportedOperationException,
     * unlike Firebase's StorageTask.
     */
    @NonNull
    @Override
    public StorageTask<ResultT> addOnCompleteListener(@NonNull OnCompleteListener<ResultT> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public ResultT getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(@NonNull Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }
}
