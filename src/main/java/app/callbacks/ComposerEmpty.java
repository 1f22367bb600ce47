package app.callbacks;

import kotlin.jvm.functions.Function2;

/**
 * Compose's Composer.Empty marker (what rememberedValue() returns for a slot not written yet), read under
 * the spellings the code uses, plus the two runtime helpers the same files call through this name.
 */
public final class ComposerEmpty {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object MARKER = EMPTY;
    public static final Object Empty = EMPTY;
    public static final Object marker = EMPTY;
    public static final Object instance = EMPTY;
    public static final Object VALUE = EMPTY;
    public static final Object INSTANCE = EMPTY;
    public static final Object empty = EMPTY;

    private ComposerEmpty() {
    }

    public static int updateChangedFlags(int flags) {
        return ComposeUtils.updateChangedFlags(flags);
    }

    public static <T, V> void setValue(androidx.compose.runtime.Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> setter) {
        ComposeUtils.set(composer, value, setter);
    }
}
