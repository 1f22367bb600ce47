package app.compose;

/**
 * Wraps one FensaLiaDependencies instance; the reference cannot change after construction.
 */
public final class FensaLiaHolder {

    public final FensaLiaDependencies dependencies;

    public FensaLiaHolder(FensaLiaDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
