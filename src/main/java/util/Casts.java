/*
 * fail always throws a ClassCastException whose message includes the value; it never returns.
 */
package util;

/**
 * Marks a value whose type this build does not know: it can't be used, so reaching it fails.
 */
public final class Casts {

    public static void fail(Object value) {
        throw new ClassCastException("Unsupported value: " + value);
    }
}
