/*
 * Three page-connection states: not connected, connected, or open to join.
 */
package app.connect.facebook;

public enum ConnectionState {
    NotConnected,
    Connected,
    CanBeJoined
}
