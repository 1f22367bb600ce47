/*
 * Marker interface with no members; BlockedAction in this package implements it.
 */
package app.dispatch4;

public interface ActionStatus {
}
