package app.callbacks;

/** Compose's Composer.Empty marker under a second name; see {@link ComposerEmpty}. */
public final class ComposerEmptyMarker {
    public static final Object EMPTY = ComposerEmpty.EMPTY;
    public static final Object empty = ComposerEmpty.EMPTY;

    private ComposerEmptyMarker() {
    }
}
