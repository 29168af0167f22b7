/*
 * Static helpers for the min and max of two values, and a step -1 progression that counts from one
 * int down to another.
 */
package app.ranges;

abstract class RangesKt extends RangesBase {

    public static int maxInt(int a, int b) {
        return a < b ? b : a;
    }

    public static int minInt(int a, int b) {
        return a > b ? b : a;
    }

    public static long minLong(long a, long b) {
        return a > b ? b : a;
    }

    public static IntProgression downTo(int from, int to) {
        return IntProgression.companion.fromClosedRange(from, to, -1);
    }
}
