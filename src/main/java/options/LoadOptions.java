package options;

/**
 * Options of a resource load, handed to converters.
 */
public final class LoadOptions {
}
