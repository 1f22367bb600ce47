package runtime;

/** Compose's Composer.Empty marker under the app's name; see {@link app.callbacks.ComposerEmpty}. */
public final class ComposerConstants {
    public static final Object EMPTY = app.callbacks.ComposerEmpty.EMPTY;

    private ComposerConstants() {
    }
}
