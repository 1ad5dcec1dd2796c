/*
 * Holds one shared executor of four daemon threads named app-pool, fed by an unbounded queue, so
 * it never grows past four threads.
 */
package app.threads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The app's shared background pool. */
public final class ThreadPools {

    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "app-pool");
                thread.setDaemon(true);
                return thread;
            });

    static {
        // Lets even the core threads end after 30 idle seconds, so an idle pool keeps no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    private ThreadPools() {
    }
}
