/*
 * Empty base type extended by the idle and started recording states.
 */
package app.playback;

public abstract class RecordingState {
}
