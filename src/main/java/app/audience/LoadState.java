/*
 * Three shared instances stand for the initial, loading and empty states of the item list.
 */
package app.audience;

public final class LoadState extends ItemRow {
    public static final LoadState initial = new LoadState();
    public static final LoadState loading = new LoadState();
    public static final LoadState empty = new LoadState();
}
