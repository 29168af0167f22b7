/*
 * A closed int range with step 1, built on IntProgression. It is empty when first exceeds last;
 * every empty range equals every other one and hashes to -1.
 */
package app.ranges;

import internal.ConstructorMarker;

public final class IntRange extends IntProgression {


    public static final Companion companion = new Companion(null);


    /**
     * A shared empty instance: first 1 and last 0, so isEmpty is true.
     */
    private static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final class Companion {
        private Companion() {
        }

        // the marker only tells this constructor apart from the private one
        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, e.g. 5..2 and 1..0. This
            // matches hashCode giving -1 for both.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            return getFirst() == ((IntRange) other).getFirst()
                    && getLast() == ((IntRange) other).getLast();
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 this is 31*2+5 = 67.
        return 31 * getFirst() + getLast();
    }

    public boolean contains(int value) {
        // A plain bounds check; for an empty range no value can pass both sides.
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }


}
