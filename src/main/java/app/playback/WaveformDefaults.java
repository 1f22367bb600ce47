/*
 * Holds one shared waveform list built from an empty array, so it starts with no bars.
 */
package app.playback;

import java.util.Arrays;
import app.util.TrackedArrayList;
import waveform.WaveformBarState;

public abstract class WaveformDefaults {
    public static final TrackedArrayList emptyWaveform = new TrackedArrayList(Arrays.asList(new WaveformBarState[0]));
}
