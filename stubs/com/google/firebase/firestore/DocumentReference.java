// Working local replacement for Firebase Firestore (the cloud document store): one document by id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** With SetOptions.merge() (the only option there is): the fields are merged in, the document made if absent. */
    public Task<Void> set(Object data, SetOptions options) {
        firestore.write(collection, id, FirebaseFirestore.toData(data), true);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(collection, id, null, false);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(collection, id));
    }
}
