// Stand-in for Firebase Performance's session PerfSession (com.google.firebase:firebase-perf, not
// served here).
package com.google.firebase.perf.session;

import java.util.List;

/**
 * Unlike the SDK's PerfSession, which keeps its creation time and can be made verbose later, this
 * one fixes both its id and its verbosity at construction.
 */
public class PerfSession {
    private final String sessionId;
    private final boolean verbose;

    public PerfSession(String sessionId, boolean verbose) {
        this.sessionId = sessionId;
        this.verbose = verbose;
    }

    public String sessionId() {
        return sessionId;
    }

    public boolean isVerbose() {
        return verbose;
    }

    private com.google.firebase.perf.v1.PerfSession toMessage() {
        return new com.google.firebase.perf.v1.PerfSession(sessionId, verbose);
    }

    /** The sessions as messages, a verbose one first; null when there are none. */
    public static com.google.firebase.perf.v1.PerfSession[] buildAndSort(List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        com.google.firebase.perf.v1.PerfSession[] result = new com.google.firebase.perf.v1.PerfSession[sessions.size()];
        int first = 0;
        for (int i = 0; i < sessions.size(); i++) {
            if (sessions.get(i).verbose) {
                first = i;
                break;
            }
        }
        int next = 0;
        result[next++] = sessions.get(first).toMessage();
        for (int i = 0; i < sessions.size(); i++) {
            if (i != first) {
                result[next++] = sessions.get(i).toMessage();
            }
        }
        return result;
    }
}
