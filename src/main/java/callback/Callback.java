package callback;

/** Marker type of the paging callbacks (app.pagination.EmptyCallback is the one that does nothing). */
public interface Callback {
}
