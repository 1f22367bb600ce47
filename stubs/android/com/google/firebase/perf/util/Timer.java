// Stand-in for Firebase Performance's Timer (com.google.firebase:firebase-perf, not served here):
// a point in time, as wall-clock microseconds plus a monotonic clock for durations.
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Timer {
    private final long wallClockMicros;
    private final long highResTimeMicros;

    public Timer() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }

    public Timer(long wallClockMicros, long highResTimeMicros) {
        this.wallClockMicros = wallClockMicros;
        this.highResTimeMicros = highResTimeMicros;
    }

    public long getMicros() {
        return wallClockMicros;
    }

    public long getHighResTimeMicros() {
        return highResTimeMicros;
    }

    /** Microseconds from this point to [end]. */
    public long getDurationMicros(Timer end) {
        return end.highResTimeMicros - highResTimeMicros;
    }
}
