// Working local replacement for Firebase Firestore (the cloud document store): a top-level collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection);
    }

    /** Stores the object (or map) as a new document under a new id. */
    public Task<DocumentReference> add(Object data) {
        String id = FirebaseFirestore.newId();
        firestore.write(collection, id, FirebaseFirestore.toData(data), false);
        return Tasks.forResult(document(id));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collection, documentPath);
    }
}
