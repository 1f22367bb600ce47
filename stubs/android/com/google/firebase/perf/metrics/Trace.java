// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf, not served here):
// a named span with counters, attributes, sub-traces and the sessions it ran in, which can be
// passed in a Parcel. Nothing is sent anywhere.
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike the SDK's Trace, which sets its times in start() and stop() and takes counters and
 * attributes through incrementMetric and putAttribute, this one has none of these methods and only
 * a Parcel constructor, so every value it holds comes from a Parcel.
 */
public class Trace implements Parcelable {
    private final String name;
    private final Map<String, Counter> counters = new ConcurrentHashMap<>();
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<Trace> subtraces = new ArrayList<>();
    private final List<PerfSession> sessions = new ArrayList<>();
    private Timer startTime;
    private Timer endTime;

    /**
     * Reads a trace written by [writeToParcel]. [isDataOnly] and [marker] come from the compiled
     * form the callers use and change nothing here.
     */
    public Trace(Parcel in, boolean isDataOnly, Object marker) {
        name = in.readString();
        startTime = readTimer(in);
        endTime = readTimer(in);
        int counterCount = in.readInt();
        for (int i = 0; i < counterCount; i++) {
            Counter counter = new Counter(in.readString());
            counter.increment(in.readLong());
            counters.put(counter.getName(), counter);
        }
        int attributeCount = in.readInt();
        for (int i = 0; i < attributeCount; i++) {
            attributes.put(in.readString(), in.readString());
        }
        int sessionCount = in.readInt();
        for (int i = 0; i < sessionCount; i++) {
            sessions.add(new PerfSession(in.readString(), in.readInt() != 0));
        }
        in.readTypedList(subtraces, CREATOR);
    }

    private static Timer readTimer(Parcel in) {
        if (in.readInt() == 0) {
            return null;
        }
        return new Timer(in.readLong(), in.readLong());
    }

    private static void writeTimer(Parcel out, Timer timer) {
        out.writeInt(timer == null ? 0 : 1);
        if (timer != null) {
            out.writeLong(timer.getMicros());
            out.writeLong(timer.getHighResTimeMicros());
        }
    }

    public String getName() {
        return name;
    }

    public Timer getStartTime() {
        return startTime;
    }

    public Timer getEndTime() {
        return endTime;
    }

    public Map<String, Counter> getCounters() {
        return counters;
    }

    public Map<String, String> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }

    public List<Trace> getSubtraces() {
        return subtraces;
    }

    public List<PerfSession> getSessions() {
        return sessions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        writeTimer(out, startTime);
        writeTimer(out, endTime);
        out.writeInt(counters.size());
        for (Counter counter : counters.values()) {
            out.writeString(counter.getName());
            out.writeLong(counter.getCount());
        }
        out.writeInt(attributes.size());
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            out.writeString(attribute.getKey());
            out.writeString(attribute.getValue());
        }
        out.writeInt(sessions.size());
        for (PerfSession session : sessions) {
            out.writeString(session.sessionId());
            out.writeInt(session.isVerbose() ? 1 : 0);
        }
        out.writeTypedList(subtraces);
    }

    public static final Parcelable.Creator<Trace> CREATOR = new Parcelable.Creator<Trace>() {
        @Override
        public Trace createFromParcel(Parcel in) {
            return new Trace(in, false, null);
        }

        @Override
        public Trace[] newArray(int size) {
            return new Trace[size];
        }
    };
}
