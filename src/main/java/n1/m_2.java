package n1;

/** Compose's Modifier companion under its short name; see {@link filter.combinators.ModifierCompanion}. */
public final class m_2 {
    public static final ui.UiModifier b = filter.combinators.ModifierCompanion.INSTANCE;

    private m_2() {
    }
}
