package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (kotlin.text.StringsKt) under the names the decompiled Java callers use.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean matchesText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split(text, delimiters, limit, defaults mask): ignoreCase stays false. */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** indexOf(text, string, startIndex, ignoreCase, defaults mask). */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The part of text before the first delimiter, or all of text when it has none. */
    public static String beforeChar(char delimiter, String text) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
