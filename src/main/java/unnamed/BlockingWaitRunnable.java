/*
 * Runs on another thread to fetch a value for the app instance id and hands it back through a
 * shared AtomicReference, notifying a thread that waits on that same reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

final class BlockingWaitRunnable implements Runnable {
    private final ServiceHost host;
    private final AtomicReference reference;

    BlockingWaitRunnable(ServiceHost serviceHost, AtomicReference atomicReference) {
        host = serviceHost;
        reference = atomicReference;
    }

    @Override
    public final void run() {
        // The finally block notifies even when fetch throws, so a waiter still wakes, with the
        // reference left unset.
        synchronized (this.reference) {
            try {
                this.reference.set(this.host.getReader().fetch(this.host.getCore().getAppInstanceId()));
            } finally {
                // wake the thread waiting for the result
                this.reference.notify();
            }
        }
    }
}
