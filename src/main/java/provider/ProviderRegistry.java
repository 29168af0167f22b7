/*
 * Keeps one DefaultProvider in a static field shared across the process; each setProvider call
 * replaces the previous one.
 */
package provider;

import providerimpl.DefaultProvider;

/**
 * Holds the provider that the application installs at start.
 */
public abstract class ProviderRegistry {

    private static DefaultProvider provider;

    public static void setProvider(DefaultProvider provider) {
        ProviderRegistry.provider = provider;
    }
}
