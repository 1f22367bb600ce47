/*
 * TimedState subtype adding no members, usable as a marker type.
 */
package app.ui.loading;

public interface ProgressSource extends TimedState {
}
