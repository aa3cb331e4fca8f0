package text;

/**
 * Starts StringBuilders for callers to append to.
 */
public final class Strings {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
