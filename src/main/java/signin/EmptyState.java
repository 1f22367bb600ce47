/*
 * A field-less FbLoginBase state, shared through the single INSTANCE.
 */
package signin;

public final class EmptyState extends FbLoginBase {
    public static final EmptyState INSTANCE = new EmptyState();
}
