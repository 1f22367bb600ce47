/*
 * Shared singleton recording state that carries no data.
 */
package app.playback;

public final class RecordingIdle extends RecordingState {
    public static final RecordingIdle INSTANCE = new RecordingIdle();
}
