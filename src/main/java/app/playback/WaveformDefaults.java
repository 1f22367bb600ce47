package app.playback;

import app.connection.ComposeSupport;
import app.util.TrackedArrayList;
import waveform.WaveformBarState;

public abstract class WaveformDefaults {
    /**
     * One shared empty waveform built from a zero-length bar array.
     */
    public static final TrackedArrayList emptyWaveform = new TrackedArrayList(ComposeSupport.listOf(new WaveformBarState[0]));
}
