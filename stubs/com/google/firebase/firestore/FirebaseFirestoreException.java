// Working local replacement for Firebase Firestore (the cloud document store): the error type a snapshot
// listener may receive. The local store never fails a read, so it is never raised.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
