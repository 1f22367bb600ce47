// Stand-in for Firebase Performance's TransportManager (com.google.firebase:firebase-perf, not
// served here). Metrics are kept in the app (the last one and a count) and sent nowhere.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.TraceMetric;

public final class TransportManager {
    private static final TransportManager INSTANCE = new TransportManager();

    private TraceMetric lastTraceMetric;
    private int traceMetricCount;

    private TransportManager() {}

    public static TransportManager getInstance() {
        return INSTANCE;
    }

    /** Takes a finished trace for the given application process state. */
    public synchronized void c(TraceMetric traceMetric, Object appState) {
        lastTraceMetric = traceMetric;
        traceMetricCount++;
    }

    public synchronized TraceMetric getLastTraceMetric() {
        return lastTraceMetric;
    }

    public synchronized int getTraceMetricCount() {
        return traceMetricCount;
    }
}
