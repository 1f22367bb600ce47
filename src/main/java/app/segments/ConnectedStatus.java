package app.segments;

/** Load status of a page's segments: Idle, or ErrorResult with the failure. */
public abstract class ConnectedStatus {
}
