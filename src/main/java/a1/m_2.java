package a1;

/** Compose's Composer.Empty marker under its short name; see {@link app.callbacks.ComposerEmpty}. */
public final class m_2 {
    public static final Object a = app.callbacks.ComposerEmpty.EMPTY;

    private m_2() {
    }
}
