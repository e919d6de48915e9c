package util;

/** Joins strings through a builder (what compiled string templates call). */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
