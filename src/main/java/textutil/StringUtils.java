package textutil;

/** String joining for the generated binding mapper's messages. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
