package pool;

import androidx.core.util.Pools;

import kotlin.jvm.internal.Intrinsics;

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
        boolean result;
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (this.lock) {
            result = super.release(instance);
        }
        return result;
    }

    @Override
    public Object acquire() {
        Object result;
        synchronized (this.lock) {
            result = super.acquire();
        }
        return result;
    }
}
