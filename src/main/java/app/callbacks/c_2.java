package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;

/** Compose runtime helpers under their short names: l = updateChangedFlags, a = CompositionLocalProvider. */
public final class c_2 {
    private c_2() {
    }

    public static int l(int flags) {
        return ComposeUtils.updateChangedFlags(flags);
    }

    public static void a(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        a1.c_2.a(value, content, composer, changed);
    }
}
