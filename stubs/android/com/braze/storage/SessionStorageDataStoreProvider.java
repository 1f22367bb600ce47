// Stand-in for Braze's SessionStorageDataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Each
// message member gives the text Braze logs for that step.
package com.braze.storage;

import java.util.LinkedHashMap;

public final class SessionStorageDataStoreProvider {
    private SessionStorageDataStoreProvider() {}

    public static final class Companion {
        private Companion() {}

        public static String b() {
            return "Migrating sealed sessions to the data store";
        }

        public static String c(LinkedHashMap<?, ?> sessions) {
            return "Migrated sealed sessions: " + sessions;
        }

        public static String d() {
            return "Could not migrate sealed sessions";
        }
    }
}
