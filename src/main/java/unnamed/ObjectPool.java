/*
 * get and recycle share one deque under the instance lock. Objects made by refill come from the
 * template, and recycled objects are reused as they are.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A fixed-capacity pool of reusable objects. When empty, it refills a share of its capacity
 * (the refill factor) with fresh instances made by the template's newInstance.
 */
public final class ObjectPool<T extends ObjectPool.Poolable> {
    private final int capacity;
    private final T template;
    private final ArrayDeque<T> free = new ArrayDeque<>();
    private float refillFactor = 1f;

    private ObjectPool(int capacity, T template) {
        this.capacity = capacity;
        this.template = template;
        // Uses factor 1, so a new pool starts full.
        refill(1f);
    }

    public static synchronized <T extends Poolable> ObjectPool<T> create(int capacity, T template) {
        return new ObjectPool<>(capacity, template);
    }

    public synchronized void setRefillFactor(float factor) {
        // Clamped to 0..1: 1.5 becomes 1, and -0.2 becomes 0.
        refillFactor = Math.max(0f, Math.min(1f, factor));
    }

    @SuppressWarnings("unchecked")
    private void refill(float factor) {
        // A capacity of 10 with factor 0.25 makes 2; even factor 0 makes 1, and the loop stops
        // once capacity is reached.
        int count = Math.max(1, (int) (capacity * factor));
        for (int i = 0; i < count && free.size() < capacity; i++) {
            free.push((T) template.newInstance());
        }
    }

    public synchronized T get() {
        if (free.isEmpty()) {
            refill(refillFactor);
        }
        return free.pop();
    }

    public synchronized void recycle(T object) {
        // A full pool drops the object, so the deque never grows past capacity.
        if (free.size() < capacity) {
            free.push(object);
        }
    }

    public abstract static class Poolable {
        public abstract Poolable newInstance();
    }
}
