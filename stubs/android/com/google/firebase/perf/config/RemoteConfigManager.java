// Stand-in for Firebase Performance's RemoteConfigManager (com.google.firebase:firebase-perf, not
// served here). There is no config server, so it holds no remote values.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
