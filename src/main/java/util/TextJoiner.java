package util;

/** The hash folds of Kotlin data classes' hashCode: (hash + value's hash) * multiplier. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashString(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
