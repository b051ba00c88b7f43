// Working local replacement for Firebase Firestore (the cloud document store): a query over one collection.
// Filters keep the documents whose field matches; a range compares values of the same kind only (strings
// by character, numbers by value, timestamps by time); orderBy leaves out documents without the field;
// documents are otherwise in id order; limit keeps the first ones.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds queries over one collection of the local store, each call copying the filter and order
 * lists into a new Query and leaving the old one unchanged, and runs the filters, sort and limit
 * afresh on every snapshot. Unlike Firestore, this stub accepts a whereIn list that is empty or of
 * any length, and a limit of any number, where a negative one means no limit; the real client
 * throws on those.
 */
public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    private interface Filter {
        boolean matches(DocumentSnapshot document);
    }

    final FirebaseFirestore firestore;
    final String collection;
    private final List<Filter> filters;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final long limit;

    Query(FirebaseFirestore firestore, String collection) {
        this(firestore, collection, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String collection, List<Filter> filters,
                  List<String> orderFields, List<Direction> orderDirections, long limit) {
        this.firestore = firestore;
        this.collection = collection;
        this.filters = filters;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
    }

    private Query where(Filter filter) {
        List<Filter> list = new ArrayList<>(filters);
        list.add(filter);
        return new Query(firestore, collection, list, orderFields, orderDirections, limit);
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = FirebaseFirestore.normalize(value);
        return where(document -> document.has(field) && equal(document.get(field), wanted));
    }

    public Query whereIn(String field, List<?> values) {
        return where(document -> {
            if (!document.has(field)) return false;
            for (Object value : values) {
                if (equal(document.get(field), FirebaseFirestore.normalize(value))) return true;
            }
            return false;
        });
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(document -> rank(document.get(field)) == rank(value) && value != null
                && compare(document.get(field), value) >= 0);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return where(document -> rank(document.get(field)) == rank(value) && value != null
                && compare(document.get(field), value) <= 0);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        List<Filter> list = new ArrayList<>(filters);
        list.add(document -> document.has(field));
        return new Query(firestore, collection, list, fields, directions, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collection, filters, orderFields, orderDirections, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    QuerySnapshot snapshot() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (DocumentSnapshot document : firestore.snapshots(collection)) {
            boolean matches = true;
            for (Filter filter : filters) matches &= filter.matches(document);
            if (matches) documents.add(document);
        }
        // Documents that tie keep ascending id order even when the last orderBy is descending,
        // whereas Firestore breaks ties by id in the direction of that last orderBy.
        Collections.sort(documents, (a, b) -> {
            for (int i = 0; i < orderFields.size(); i++) {
                int order = compare(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
                if (order != 0) return orderDirections.get(i) == Direction.DESCENDING ? -order : order;
            }
            return 0;
        });
        if (limit >= 0 && documents.size() > limit) documents = documents.subList(0, (int) limit);
        return new QuerySnapshot(documents);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : b != null && rank(a) == rank(b) && compare(a, b) == 0;
    }

    /** The kinds of value in Firestore's order: null, booleans, numbers, timestamps, strings, the rest. */
    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (rank(a) != rank(b)) return Integer.compare(rank(a), rank(b));
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
        return a == null || a.equals(b) ? 0 : a.toString().compareTo(b.toString());
    }
}
