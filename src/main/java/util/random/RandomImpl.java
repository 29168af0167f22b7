/*
 * Supplies a java.util.Random taken from a per-instance ImplStorage, checking it through
 * NullChecks before casting, so a null value is reported rather than returned.
 */
package util.random;

import java.util.Random;

import lang.NullChecks;

public final class RandomImpl extends RandomBase {
    private final ImplStorage implStorage = new ImplStorage();

    @Override
    public Random getImplementation() {
        Object random = this.implStorage.get();
        NullChecks.checkExpressionNotNull(random, "implStorage.get()");
        return (Random) random;
    }
}
