/*
 * Defines an integer random source with a shared default that Platforms.IMPLEMENTATION chooses
 * once, when the class initializes. The DEFAULT singleton forwards both nextInt calls to that
 * shared instance, so callers can hold DEFAULT while the actual generator stays platform-specific.
 */
package util.random;

import java.io.Serializable;

import lang.ConstructorMarker;

import platform.Platforms;

public abstract class RandomSource {
    public static final Default DEFAULT = new Default((ConstructorMarker) null);
    private static final RandomSource defaultImpl = Platforms.IMPLEMENTATION.defaultRandom();

    public abstract int nextInt();

    public abstract int nextInt(int until);

    public static final RandomSource getDefault() {
        return defaultImpl;
    }

    public static final class Default extends RandomSource implements Serializable {
        private Default() {
        }

        @Override
        public int nextInt() {
            return RandomSource.getDefault().nextInt();
        }

        @Override
        public int nextInt(int until) {
            return RandomSource.getDefault().nextInt(until);
        }

        public Default(ConstructorMarker marker) {
            this();
        }
    }
}
