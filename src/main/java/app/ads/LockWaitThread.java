/*
 * Thread base class that, when run, logs the state of the shared lock Bdt.oSp and the flag
 * Bdt.XOT. It then blocks on oSp's monitor for as long as XOT is true and the thread is not
 * interrupted. RunnerList collects these threads.
 */
package app.ads;

import com.calldorado.receivers.chain.Bdt;

public abstract class LockWaitThread extends Thread {

    private static final String TAG = "";
    private              String threadName;
    private              String logTag;

    @Override
    public synchronized void start() {
        AdLogger.info(logTag, "Starting thread");
        super.start();
    }

    @Override
    public void run() {
        // Thread.run executes a Runnable target if one was supplied, so that work happens before
        // the wait.
        super.run();
        AdLogger.info(logTag,
                new StringBuilder().append("Lock - locked=")
                        .append(Bdt.oSp
                                .isLocked())
                        .append(", holdCount=")
                        .append(Bdt.oSp
                                .getHoldCount())
                        .append(", isFair=")
                        .append(Bdt.oSp
                                .isFair())
                        .append(Bdt.oSp
                                .isHeldByCurrentThread()).append(", queueLength=")
                        .append(Bdt.oSp
                                .getQueueLength())
                        .toString());

        AdLogger.info(logTag,
                new StringBuilder().append("searchRequestActive=").append(Bdt.XOT)
                        .append(", isInterrupted=")
                        .append(isInterrupted())
                        .toString());

        // wait() needs the monitor of the object waited on; calling it without this block throws
        // IllegalMonitorStateException.
        synchronized (Bdt.oSp) {
            AdLogger.info(logTag, "Synchronized with lock");

            // XOT is rechecked after every wakeup, so a spurious wakeup, or a notify while XOT is
            // still true, goes back to waiting.
            while (Bdt.XOT) {
                if (isInterrupted()) {
                    break;
                }

                try {
                    AdLogger.info(logTag, "Waiting...");
                    Bdt.oSp.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Catching InterruptedException clears the interrupt status; interrupt() sets
                    // it again so the isInterrupted check ends the loop on the next pass.
                    interrupt();
                }
            }
            AdLogger.info(logTag, " runner() called");
        }
    }

    @Override
    public void interrupt() {
        // Logs after delegating, so the warning appears once the interrupt flag is already set.
        super.interrupt();
        AdLogger.warn(logTag, "Interrupting");
    }

    public final String getThreadName() {
        return threadName;
    }
}
