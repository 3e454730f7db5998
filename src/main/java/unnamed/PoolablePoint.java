/*
 * Float point pooled through ObjectPool: obtain reuses an instance and overwrites both
 * coordinates, and recycle hands it back.
 */
package unnamed;

public final class PoolablePoint
        extends ObjectPool.Poolable {

    public static ObjectPool<PoolablePoint> POOL;

    public float x;
    public float y;

    public PoolablePoint() {
    }

    public PoolablePoint(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    static {
        // Pool sized 256 with a 0.5 refill factor, seeded with a zero point; newInstance also
        // returns a fresh zero point.
        POOL = ObjectPool.create(256, new PoolablePoint(0, 0));
        POOL.setRefillFactor(.5f);
    }

    /**
     * Both coordinates are always overwritten, because a recycled point keeps its old values.
     */
    public static PoolablePoint obtain(final float x, final float y) {
        PoolablePoint p = POOL.get();
        p.x = x;
        p.y = y;
        return p;
    }

    public static void recycle(final PoolablePoint p) {
        POOL.recycle(p);
    }

    @Override
    public ObjectPool.Poolable newInstance() {
        return new PoolablePoint(0, 0);
    }

    public boolean equals(Object other) {
        if (other != null) {
            if (this == other) {
                return true;
            } else if (other instanceof PoolablePoint) {
                PoolablePoint p = (PoolablePoint) other;
                // Exact float comparison, so a point with NaN coordinates never equals another
                // point holding the same values.
                return (x == p.x && y == p.y);
            } else {
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // Adding 0f turns -0f into 0f, which equals takes for the same coordinate.
        return Float.floatToIntBits(x + 0f) ^ Float.floatToIntBits(y + 0f);
    }

    public String toString() {
        // For example, x=1 and y=2 print "1.0x2.0".
        return x + "x" + y;
    }
}
