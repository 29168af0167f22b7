/*
 * Records SQL argument bindings so they can be replayed later, and pools the recording objects by
 * capacity. obtain takes the smallest pooled statement whose capacity is at least the requested
 * argument count, or allocates a new one, and sets its SQL and count. The K, Q, s, w and x calls
 * store each argument in parallel arrays indexed from 1, and e replays them in index order onto
 * another binder. release puts the object back into a shared TreeMap keyed by capacity and trims
 * that map, and each pool access shown here runs under a lock on the map.
 */
package db;

import f1.e_2;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PooledStatement implements e_2, f1.d_2 {
    /**
     * Keys are capacities. A TreeMap holds one statement per key, so releasing a second statement
     * with the same capacity replaces the first one.
     */
    static final java.util.TreeMap pool = new java.util.TreeMap();
    final double[] doubleArgs;
    private final int[] bindTypes;
    private volatile String sql;
    final int capacity;
    int argCount;
    final long[] longArgs;
    final String[] stringArgs;
    final byte[][] blobArgs;

    private PooledStatement(int capacity) {
        // The arrays have capacity + 1 slots because argument indexes start at 1 and slot 0 is
        // unused. For example, capacity 3 gives arrays of length 4 used at indexes 1 to 3.
        int i = capacity + 1;
        this.capacity = capacity;
        this.bindTypes = new int[i];
        this.longArgs = new long[i];
        this.doubleArgs = new double[i];
        this.stringArgs = new String[i];
        this.blobArgs = new byte[i][];
    }

    public static PooledStatement obtain(String sql, int i) {
        PooledStatement pooledStatement;
        TreeMap pool = PooledStatement.pool;
        synchronized (pool) {
            // ceilingEntry returns the smallest key that is at least i. For example, with
            // capacities 2 and 8 pooled, a request for 5 gets the capacity-8 statement with
            // argCount set to 5.
            Map.Entry ceilingEntry = pool.ceilingEntry(Integer.valueOf(i));
            if (ceilingEntry != null) {
                // The entry is removed before the statement is handed out, so two callers never
                // receive the same pooled object.
                pool.remove(ceilingEntry.getKey());
                pooledStatement = (PooledStatement) ceilingEntry.getValue();
                // init sets only sql and argCount, and the arrays keep whatever earlier uses
                // stored in them.
                pooledStatement.init(sql, i);
                return pooledStatement;
            }
        }
        // Runs outside the lock because a new statement is not yet shared. Its capacity is exactly
        // i.
        pooledStatement = new PooledStatement(i);
        pooledStatement.init(sql, i);
        return pooledStatement;
    }

    // Once the pool holds more than 15 statements, drops the largest ones until 10 are left
    private static void trimPool() {
        TreeMap pool = PooledStatement.pool;
        if (pool.size() > 15) {
            // For example, with 16 pooled entries, size is 6 and the six largest capacities are
            // removed, which leaves 10.
            int size = pool.size() - 10;
            Iterator it = pool.descendingKeySet().iterator();
            while (true) {
                int i = size - 1;
                if (size <= 0) {
                    return;
                }
                // The descending iterator visits the largest keys first, and removing through it
                // keeps the traversal valid.
                it.next();
                it.remove();
                size = i;
            }
        }
    }

    @Override
    public void K(int index, long value) {
        this.bindTypes[index] = 2;
        this.longArgs[index] = value;
    }

    @Override
    public void Q(int index, byte[] value) {
        this.bindTypes[index] = 5;
        this.blobArgs[index] = value;
    }

    @Override
    public String a() {
        return this.sql;
    }

    @Override
    public void close() {
    }

    // Replays the recorded bindings: 1 null, 2 long, 3 double, 4 string, 5 blob
    @Override
    public void e(f1.d_2 program) {
        // Only indexes 1 to argCount are replayed, so slots above the current count are ignored. A
        // slot with type 0 matches no branch and is skipped.
        for (int i = 1; i <= this.argCount; i++) {
            int type = this.bindTypes[i];
            if (type == 1) {
                program.w(i);
            } else if (type == 2) {
                program.K(i, this.longArgs[i]);
            } else if (type == 3) {
                program.x(i, this.doubleArgs[i]);
            } else if (type == 4) {
                program.s(i, this.stringArgs[i]);
            } else if (type == 5) {
                program.Q(i, this.blobArgs[i]);
            }
        }
    }

    void init(String sql, int i) {
        this.sql = sql;
        this.argCount = i;
    }

    public void release() {
        TreeMap pool = PooledStatement.pool;
        synchronized (pool) {
            // Runs under the same lock as obtain, so trimming and handing out never interleave.
            pool.put(Integer.valueOf(this.capacity), this);
            trimPool();
        }
    }

    @Override
    public void s(int index, String value) {
        this.bindTypes[index] = 4;
        this.stringArgs[index] = value;
    }

    @Override
    public void w(int i) {
        this.bindTypes[i] = 1;
    }

    @Override
    public void x(int index, double value) {
        this.bindTypes[index] = 3;
        this.doubleArgs[index] = value;
    }
}
