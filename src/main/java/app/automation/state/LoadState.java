/*
 * Three-value enum describing whether something is idle, loading or has failed.
 */
package app.automation.state;

public enum LoadState {
    Idle,
    Loading,
    Error
}
