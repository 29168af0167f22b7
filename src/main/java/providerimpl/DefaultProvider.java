package providerimpl;

/**
 * The provider that the application installs at start.
 */
public class DefaultProvider {
}
