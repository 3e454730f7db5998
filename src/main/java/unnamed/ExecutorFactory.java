/*
 * Every pool comes from pool, which fixes its thread count, so only that count differs between
 * them.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Builds the pools ExecutorHub holds: CPU-bound work sized to the cores, I/O and general work
 * with more threads, and one scheduler.
 */
public final class ExecutorFactory {
    private static final int CORES = Runtime.getRuntime().availableProcessors();

    private ExecutorFactory() {
    }

    public static ThreadPoolExecutor createCpuPool() {
        return pool(CORES);
    }

    /**
     * Twice the cores plus one: 4 cores give 9 threads, and 1 core gives 3.
     */
    public static ThreadPoolExecutor createIoPool() {
        return pool(CORES * 2 + 1);
    }

    public static ThreadPoolExecutor createWorkerPool() {
        return pool(Math.max(2, CORES));
    }

    public static ScheduledExecutorService createScheduler() {
        return Executors.newSingleThreadScheduledExecutor();
    }

    private static ThreadPoolExecutor pool(int threads) {
        // Core and max sizes are equal and the queue is unbounded, so extra tasks wait in the
        // queue instead of adding threads, and none is turned away for lack of room.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        // Lets even core threads end after 30 idle seconds, so an unused pool keeps no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
