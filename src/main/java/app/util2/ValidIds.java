/*
 * Holds five fixed id strings in a public static set. contains compares them as exact,
 * case-sensitive strings.
 */
package app.util2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class ValidIds {

    public static final Set ids = new HashSet<>(Arrays.asList(
            "64bb747d5ca74eb9092d4e34",
            "64bb747d5ca74eb9092d4e42",
            "64bb747d5ca74eb9092d4e12",
            "64bb747d5ca74eb9092d4e46",
            "64bb747d5ca74eb9092d4e4b"));
}
