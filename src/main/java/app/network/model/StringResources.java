/*
 * Exposes Compose's stringResource to Java as static methods that take the Composer explicitly.
 * All the plain lookups route through stringResource, and the formatted lookup passes an argument
 * array.
 */
package app.network.model;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose's stringResource (androidx.compose.ui.res) under the names the decompiled callers use,
 * in its compiled form with an explicit composer.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        // The trailing 0 is the changed-flags argument of the compiled composable, passed with no
        // bits set.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String string(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String getString(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String get(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String lenientToString(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String formattedStringResource(int id, Object[] formatArgs, Composer composer) {
        // Uses the overload that takes formatArgs, so placeholders are filled from the array.
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }
}
