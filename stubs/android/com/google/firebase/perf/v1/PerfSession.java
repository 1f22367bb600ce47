// Stand-in for Firebase Performance's PerfSession message (com.google.firebase:firebase-perf, not
// served here): the id of a session a trace ran in.
package com.google.firebase.perf.v1;

public final class PerfSession {
    private final String sessionId;
    private final boolean verbose;

    public PerfSession(String sessionId, boolean verbose) {
        this.sessionId = sessionId;
        this.verbose = verbose;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isVerbose() {
        return verbose;
    }
}
