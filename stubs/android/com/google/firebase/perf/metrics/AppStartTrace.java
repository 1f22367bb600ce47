// Stand-in for Firebase Performance's AppStartTrace (com.google.firebase:firebase-perf, not served
// here), with the fields the app's code reads under their compiled names: b the transport, i and
// j two of the start-up points in time.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;

public class AppStartTrace {
    public final TransportManager b = TransportManager.getInstance();
    public Timer i;
    public Timer j;
}
