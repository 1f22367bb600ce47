/*
 * Recording state that holds a start time in milliseconds and a waveform list. Two states are
 * equal only when both fields are equal, and the hash combines the same two fields.
 */
package app.playback;

import app.util.TrackedArrayList;

public final class RecordingStarted extends RecordingState {
    public final long startTimeMs;
    public final TrackedArrayList waveform;

    public RecordingStarted(long startTimeMs, TrackedArrayList waveform) {
        this.startTimeMs = startTimeMs;
        this.waveform = waveform;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RecordingStarted)) return false;
        RecordingStarted that = (RecordingStarted)obj;
        // Equality also depends on TrackedArrayList's own equals for the waveform.
        return startTimeMs == that.startTimeMs
                && waveform.equals(that.waveform);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(startTimeMs);
        result = 31 * result + waveform.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Started(startTimeMs=" + startTimeMs + ", waveform=" + waveform + ")";
    }
}
