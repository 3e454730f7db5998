/*
 * Holds process-wide executors in static fields that the constructor fills from ExecutorFactory,
 * and getInstance creates that instance once on first use. Tasks passed to execute run on the
 * worker pool.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * ExecutorHub：全局线程池单例
 */
public class ExecutorHub {

    public static volatile ThreadPoolExecutor cpuPool;
    public static volatile ThreadPoolExecutor ioPool;
    public static volatile ThreadPoolExecutor workerPool;
    public static volatile ScheduledExecutorService scheduler;

    /**
     * Being volatile lets threads that read this outside the lock in getInstance see a fully
     * constructed instance.
     */
    public static volatile ExecutorHub instance;

    public static final ConcurrentHashMap<String, Task> entriesByKey = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Task> pendingByKey = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Task> activeByKey  = new ConcurrentHashMap<>();

    public ExecutorHub() {
        cpuPool   = ExecutorFactory.createCpuPool();
        ioPool    = ExecutorFactory.createIoPool();
        workerPool = ExecutorFactory.createWorkerPool();
        scheduler  = ExecutorFactory.createScheduler();
    }

    public static ExecutorHub getInstance() {
        // The check repeats inside the lock so two threads that both saw null create only one
        // instance.
        if (instance == null) {
            synchronized (ExecutorHub.class) {
                if (instance == null) {
                    instance = new ExecutorHub();
                }
            }
        }
        return instance;
    }

    public void execute(Task task) {
        // A null task, or an unset worker pool, is dropped silently without throwing.
        if(task==null) return;
        if(workerPool!=null){
            workerPool.execute(task);
        }
    }

}
