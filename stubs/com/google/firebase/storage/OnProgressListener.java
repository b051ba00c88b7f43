// Working local replacement for Firebase Storage (the cloud file store): told on the main looper how far
// an upload or download has come.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
