// Working local replacement for Firebase Firestore (the cloud document store): a live snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
