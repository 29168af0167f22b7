package pool;

import androidx.core.util.Pools;

import java.util.Objects;

/**
 * Both overrides go through one private lock, so concurrent release and acquire calls on this pool never
 * overlap.
 */
public class SynchronizedPool extends Pools.SimplePool {
    private final Object lock = new Object();

    public SynchronizedPool(int capacity) {
        super(capacity);
    }

    @Override
    public boolean release(Object instance) {
        Objects.requireNonNull(instance, "instance");
        synchronized (this.lock) {
            return super.release(instance);
        }
    }

    @Override
    public Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }
}
