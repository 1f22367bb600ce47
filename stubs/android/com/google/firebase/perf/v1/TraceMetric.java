// Stand-in for Firebase Performance's TraceMetric message (com.google.firebase:firebase-perf, not
// served here): a finished trace as it would be sent; here it stays in the app.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TraceMetric {
    private final String name;
    private final long startTimeMicros;
    private final long durationMicros;
    private final Map<String, Long> counters;
    private final List<TraceMetric> subtraces;
    private final Map<String, String> attributes;
    private final List<PerfSession> sessions;

    private TraceMetric(Builder builder) {
        name = builder.name;
        startTimeMicros = builder.startTimeMicros;
        durationMicros = builder.durationMicros;
        counters = Collections.unmodifiableMap(new LinkedHashMap<>(builder.counters));
        subtraces = Collections.unmodifiableList(new ArrayList<>(builder.subtraces));
        attributes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.attributes));
        sessions = Collections.unmodifiableList(new ArrayList<>(builder.sessions));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Gives null when setName was never called, unlike the protobuf-generated TraceMetric, whose
     * unset string field reads as an empty string.
     */
    public String getName() {
        return name;
    }

    public long getStartTimeMicros() {
        return startTimeMicros;
    }

    public long getDurationMicros() {
        return durationMicros;
    }

    public Map<String, Long> getCountersMap() {
        return counters;
    }

    public List<TraceMetric> getSubtracesList() {
        return subtraces;
    }

    public Map<String, String> getCustomAttributesMap() {
        return attributes;
    }

    public List<PerfSession> getPerfSessionsList() {
        return sessions;
    }

    public static final class Builder {
        private String name;
        private long startTimeMicros;
        private long durationMicros;
        private final Map<String, Long> counters = new LinkedHashMap<>();
        private final List<TraceMetric> subtraces = new ArrayList<>();
        private final Map<String, String> attributes = new LinkedHashMap<>();
        private final List<PerfSession> sessions = new ArrayList<>();

        private Builder() {}

        public Builder setName(String name) {
            // Keeps a null name as given, whereas the protobuf builder's setter throws
            // NullPointerException on null.
            this.name = name;
            return this;
        }

        public Builder setStartTimeMicros(long startTimeMicros) {
            this.startTimeMicros = startTimeMicros;
            return this;
        }

        public Builder setDurationMicros(long durationMicros) {
            this.durationMicros = durationMicros;
            return this;
        }

        public Builder putCounter(String name, long count) {
            // A null counter name is stored as a map key here, where the protobuf builder throws
            // NullPointerException.
            counters.put(name, count);
            return this;
        }

        public Builder addSubtrace(TraceMetric subtrace) {
            subtraces.add(subtrace);
            return this;
        }

        public Builder putAllAttributes(Map<String, String> attributes) {
            this.attributes.putAll(attributes);
            return this;
        }

        public Builder addAllSessions(Iterable<? extends PerfSession> sessions) {
            for (PerfSession session : sessions) {
                this.sessions.add(session);
            }
            return this;
        }

        public TraceMetric build() {
            return new TraceMetric(this);
        }
    }
}
