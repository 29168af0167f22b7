package pool;

import pool.f_2;

/**
 * Both overrides go through one private lock, so concurrent a and b calls on this pool never
 * overlap.
 */
public class SynchronizedPool extends f_2 {
    private final Object lock = new Object();

    public SynchronizedPool(int capacity) {
        super(capacity);
    }

    @Override
    public boolean a(Object instance) {
        boolean result;
        z7.i_2.e(instance, "instance");
        synchronized (this.lock) {
            result = super.a(instance);
        }
        return result;
    }

    @Override
    public Object b() {
        Object result;
        synchronized (this.lock) {
            result = super.b();
        }
        return result;
    }
}
