/*
 * Declares a two-argument boolean test over untyped Object inputs.
 */
package util.functional;

public interface BiPredicate {

    boolean test(Object first, Object second);
}
