package unnamed;

/**
 * A unit of work for ExecutorHub's worker pool.
 */
public interface Task extends Runnable {
}
