/*
 * Immutable holder pairing a y1_2 value with two longs, time and position, fixed at construction.
 */
package app.audio;

import app.dispatch2.y1_2;

public final class AudioTrackConfig {

    public final y1_2 parameters;

    public final long time;
    public final long position;

    public AudioTrackConfig(y1_2 parameters, long time, long position) {
        this.parameters = parameters;
        this.time = time;
        this.position = position;
    }
}
