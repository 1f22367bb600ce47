/*
 * Passes composer and modifier straight to n1.a_2.c and returns its result typed as UiModifier.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's materializeModifier under the app's name. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static UiModifier materialize(Composer composer, Modifier modifier) {
        return n1.a_2.c(composer, modifier);
    }
}
