package app.callbacks;

/** Compose's Composer.Empty marker under its short name; see {@link ComposerEmpty}. */
public final class m_2 {
    public static final Object a = ComposerEmpty.EMPTY;

    private m_2() {
    }
}
