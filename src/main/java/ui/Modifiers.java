/*
 * Empty and Default are one ModifierCompanion instance; materialize makes the same n1.a_2.c call
 * as ModifierMaterializer.materialize, returning its result unchanged.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's empty Modifier and materializeModifier under the app's names. */
public final class Modifiers {
    public static final UiModifier Empty = filter.combinators.ModifierCompanion.INSTANCE;
    public static final UiModifier Default = Empty;

    private Modifiers() {
    }

    public static UiModifier materialize(Composer composer, Modifier modifier) {
        return n1.a_2.c(composer, modifier);
    }
}
