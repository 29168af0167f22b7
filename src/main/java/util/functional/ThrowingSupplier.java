/*
 * Declares a no-argument Object supplier whose get may throw any checked Exception.
 */
package util.functional;

public interface ThrowingSupplier {

    Object get() throws Exception;
}
