/*
 * Thread pool whose idle non-core threads expire after 30 units of the caller-given TimeUnit, and
 * whose shutdown calls are no-ops.
 */
package app.config2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Shutdown requests are ignored so the shared pool stays usable
public final class UnstoppableThreadPool extends ThreadPoolExecutor {
    static {
        new AbortPolicy();
    }

    public UnstoppableThreadPool(int corePoolSize, int maximumPoolSize, TimeUnit unit, LinkedBlockingQueue workQueue, ThreadFactory threadFactory, RejectedExecutionHandler rejectedHandler) {
        // Keep-alive is fixed at 30 in the supplied unit; for example, TimeUnit.SECONDS gives 30
        // seconds.
        super(corePoolSize, maximumPoolSize, 30L, unit, workQueue, threadFactory, rejectedHandler);
    }

    @Override
    public final List shutdownNow() {
        // Returns a new empty list, so callers are told nothing was drained while queued tasks
        // keep running.
        return new ArrayList();
    }

    @Override
    public final void shutdown() {
    }
}
