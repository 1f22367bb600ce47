package ui;

/** Compose's empty Modifier (the companion) under the app's name. */
public final class EmptyModifier {
    public static final UiModifier instance = filter.combinators.ModifierCompanion.INSTANCE;
    public static final UiModifier INSTANCE = instance;

    private EmptyModifier() {
    }
}
