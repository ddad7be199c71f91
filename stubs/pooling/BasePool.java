// Stand-in for androidx Pools.SimplePool (pooling.BasePool): keeps up to size released instances.
package pooling;

/**
 * LIFO pool; release lacks SimplePool's already-in-pool IllegalStateException check.
 */
public class BasePool {
    private final Object[] pool;
    private int count;

    public BasePool(int size) {
        this.pool = new Object[size];
    }

    public Object acquire() {
        if (count == 0) {
            return null;
        }
        Object instance = pool[--count];
        pool[count] = null;
        return instance;
    }

    public boolean release(Object instance) {
        if (count == pool.length) {
            return false;
        }
        pool[count++] = instance;
        return true;
    }
}
