// Working local replacement for Firebase Firestore (the cloud document store): receives snapshot events
// on the main looper; the local store has no failing reads, so error is always null.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
