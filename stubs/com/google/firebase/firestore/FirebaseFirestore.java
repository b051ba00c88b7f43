// Working local replacement for Firebase Firestore (the cloud document store), written from the app's calls.
// Collections and documents are held in memory as maps; a document added as an object is stored field by
// field (the object's own field names), and whole numbers as Long. Tasks are the real play-services-tasks
// ones, so their listeners run on the main looper; snapshot events are posted there too. Server-held data
// that the app only reads (the my_plans documents) comes from firestore-data.properties beside this file.
// As the server does, it keeps each user's usage counters as backup_files documents come and go (count).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    // a backup file's type -> the counters of its kind in the user document; any other type counts as Other
    private static final Map<String, String> KINDS = Map.of("image", "Image", "video", "Video", "audio", "Audio",
            "document", "Doc", "apk", "Apk");

    // collection name -> document id -> fields; ids kept in order, as queries without orderBy return them
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, List<Registration>> listeners = new HashMap<>();

    private FirebaseFirestore() {
        Properties data = new Properties();
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream("firestore-data.properties")) {
            data.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("firestore-data.properties", e);
        }
        for (String key : data.stringPropertyNames()) {
            int slash = key.indexOf('/');
            int dot = key.indexOf('.', slash);
            TreeMap<String, Map<String, Object>> documents = documents(key.substring(0, slash));
            String id = key.substring(slash + 1, dot);
            if (!documents.containsKey(id)) documents.put(id, new HashMap<>());
            String value = data.getProperty(key);
            documents.get(id).put(key.substring(dot + 1), value.matches("-?\\d+") ? (Object) Long.valueOf(value) : value);
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    private TreeMap<String, Map<String, Object>> documents(String collection) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collection);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(collection, documents);
        }
        return documents;
    }

    synchronized List<DocumentSnapshot> snapshots(String collection) {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents(collection).entrySet()) {
            result.add(new DocumentSnapshot(entry.getKey(), new HashMap<>(entry.getValue())));
        }
        return result;
    }

    synchronized DocumentSnapshot snapshot(String collection, String id) {
        Map<String, Object> document = documents(collection).get(id);
        return new DocumentSnapshot(id, document == null ? null : new HashMap<>(document));
    }

    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return id.toString();
    }

    /** Stores data (null deletes); with merge its fields are laid over the document's, else they replace it. */
    void write(String collection, String id, Map<String, Object> data, boolean merge) {
        List<String> counted = new ArrayList<>();
        synchronized (this) {
            TreeMap<String, Map<String, Object>> documents = documents(collection);
            if (collection.equals("backup_files")) counted.addAll(count(documents.get(id), -1));
            if (data == null) {
                documents.remove(id);
            } else if (merge && documents.containsKey(id)) {
                documents.get(id).putAll(data);
            } else {
                documents.put(id, data);
            }
            if (collection.equals("backup_files")) counted.addAll(count(documents.get(id), 1));
        }
        for (Registration registration : registrations(collection)) registration.post();
        if (counted.isEmpty()) return;
        // the listeners of the user documents whose counters changed
        for (Registration registration : registrations("user")) {
            for (DocumentSnapshot user : registration.query.snapshot().getDocuments()) {
                if (counted.contains(user.getId())) {
                    registration.post();
                    break;
                }
            }
        }
    }

    /** Adds (sign 1) or takes off (sign -1) a backup file's size and one file in its user's totals; gives the users' ids. */
    private List<String> count(Map<String, Object> file, long sign) {
        List<String> counted = new ArrayList<>();
        if (file == null) return counted;
        long size = file.get("fileSize") instanceof Number ? ((Number) file.get("fileSize")).longValue() : 0;
        String kind = KINDS.getOrDefault(String.valueOf(file.get("type")), "Other");
        for (Map.Entry<String, Map<String, Object>> user : documents("user").entrySet()) {
            if (!String.valueOf(user.getValue().get("email")).equals(file.get("userid"))) continue;
            for (String field : new String[]{"StorageOccupied", kind + "Occupied", "FileCount", kind + "Count"}) {
                long value = user.getValue().get(field) instanceof Number ? ((Number) user.getValue().get(field)).longValue() : 0;
                user.getValue().put(field, value + (field.endsWith("Count") ? sign : sign * size));
            }
            counted.add(user.getKey());
        }
        return counted;
    }

    ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(query, listener);
        synchronized (this) {
            List<Registration> list = listeners.get(query.collection);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(query.collection, list);
            }
            list.add(registration);
        }
        registration.post();
        return registration;
    }

    private synchronized List<Registration> registrations(String collection) {
        List<Registration> list = listeners.get(collection);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** An object's fields (or a map's entries) as document fields. */
    static Map<String, Object> toData(Object object) {
        Map<String, Object> data = new HashMap<>();
        if (object instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                data.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return data;
        }
        try {
            for (Class<?> type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                    field.setAccessible(true);
                    data.put(field.getName(), normalize(field.get(object)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return data;
    }

    /** Whole numbers are kept as Long and decimals as Double, as Firestore stores them. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        return value;
    }

    private class Registration implements ListenerRegistration {
        private final Query query;
        private final EventListener<QuerySnapshot> listener;
        private volatile boolean removed;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void post() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) listener.onEvent(query.snapshot(), null);
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) {
                listeners.get(query.collection).remove(this);
            }
        }
    }
}
