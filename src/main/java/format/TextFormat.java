package format;

/** R8-outlined toString step: prefix + throwable + suffix. */
public final class TextFormat {
    private TextFormat() {
    }

    public static String concatWithThrowable(String prefix, String suffix, Throwable error) {
        return prefix + error + suffix;
    }
}
