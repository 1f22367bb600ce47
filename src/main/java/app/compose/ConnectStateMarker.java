/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package app.compose;

public interface ConnectStateMarker {
}
