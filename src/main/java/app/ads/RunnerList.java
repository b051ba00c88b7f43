/*
 * Thread-safe list of LockWaitThread; describe() joins thread names, each followed by a space, and
 * returns "Empty!" for an empty list.
 */
package app.ads;

import java.util.concurrent.CopyOnWriteArrayList;

public class RunnerList extends CopyOnWriteArrayList<LockWaitThread> {

    private static final String TAG = "";

    public final String describe() {
        StringBuilder sb = new StringBuilder();

        if (isEmpty()) {
            sb.append("Empty!");
            return sb.toString();
        }
        // Iterates over a snapshot, so concurrent adds or removes during describe() cannot throw.
        for (LockWaitThread thread : this) {
            sb.append(thread.getThreadName());
            sb.append(" ");
        }
        return sb.toString();
    }
}
