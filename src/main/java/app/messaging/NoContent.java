package app.messaging;

public final class NoContent extends ContentBase {

    /**
     * Single shared instance with no fields, so reuse INSTANCE everywhere.
     */
    public static final NoContent INSTANCE = new NoContent();
}
