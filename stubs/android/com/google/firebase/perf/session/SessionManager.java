// Stand-in for Firebase Performance's SessionManager (com.google.firebase:firebase-perf, not served
// here): the process-wide holder of the current performance session.
package com.google.firebase.perf.session;

import java.util.UUID;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private final PerfSession perfSession = new PerfSession(UUID.randomUUID().toString().replace("-", ""), false);

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public final PerfSession perfSession() {
        return perfSession;
    }
}
