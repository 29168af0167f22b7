/*
 * Provides a shared equality predicate backed by Objects.equals, under which two nulls match. It
 * also has a check that rejects zero or negative values with an IllegalArgumentException naming
 * the message and the value.
 */
package app.util;

import java.util.Objects;

import util.functional.BiPredicate;

public abstract class Preconditions {

    static final BiPredicate equivalence = new DefaultEquivalence();

    public static BiPredicate getEquivalence() {
        return equivalence;
    }

    static final class DefaultEquivalence implements BiPredicate {


        @Override
        public boolean test(Object o1, Object o2) {
            return Objects.equals(o1, o2);
        }
    }

    public static int requirePositive(int value, String message) {
        if (value <= 0) {
            throw new IllegalArgumentException(message + " > 0 required but it was " + value);
        }
        return value;
    }
}
