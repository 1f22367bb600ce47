/*
 * Lists the three states a playback can be in: stopped, playing and paused.
 */
package app.player;

public enum PlaybackState {
    STOPPED,
    PLAYING,
    PAUSED
}
