/*
 * Wraps the empty Compose modifier once through Modifier2.of and exposes that one wrapped value
 * under many static names. Every name here refers to the same object.
 */
package filter.combinators;

import androidx.compose.ui.Modifier;

/** Compose's Modifier companion (the empty modifier) under the spellings the code reads it by. */
public final class ModifierCompanion {
    /**
     * Modifier.Companion is a library object, so of wraps it in a ModifierValue. Chaining then
     * onto it gives a wrapped modifier.then(other). Chaining the bare Modifier companion returns
     * this same instance.
     */
    public static final ui.UiModifier INSTANCE = Modifier2.of(Modifier.Companion);
    public static final ui.UiModifier instance = INSTANCE;
    public static final ui.UiModifier Default = INSTANCE;
    public static final ui.UiModifier Instance = INSTANCE;
    public static final ui.UiModifier defaultModifier = INSTANCE;
    public static final ui.UiModifier EMPTY = INSTANCE;
    public static final ui.UiModifier DEFAULT = INSTANCE;
    public static final ui.UiModifier modifier = INSTANCE;
    public static final ui.UiModifier base = INSTANCE;
    public static final ui.UiModifier empty = INSTANCE;

    private ModifierCompanion() {
    }
}
