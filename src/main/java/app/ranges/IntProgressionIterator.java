/*
 * Iterates an int progression from first to last by step, returning last as its final value.
 * inRange says whether anything remains, and next holds the value the following nextInt call
 * returns.
 */
package app.ranges;

import java.util.NoSuchElementException;

import collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    private final int step;

    private final int last;

    private boolean inRange;

    private int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.inRange = step > 0 ? first <= last : first >= last;
        this.next = inRange ? first : last;
    }

    @Override
    public int nextInt() {
        int value = next;
        // Iteration ends only when a value equals last exactly, so last must lie on the
        // progression. For example, first 1, step 2 and last 5 yields 1, 3, 5.
        if (value == last) {
            if (!inRange) {
                throw new NoSuchElementException();
            }
            inRange = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return inRange;
    }
}
