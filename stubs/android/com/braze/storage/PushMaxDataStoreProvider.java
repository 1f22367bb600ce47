// Stand-in for Braze's PushMaxDataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Each
// message member gives the text Braze logs for that step.
package com.braze.storage;

import java.util.LinkedHashMap;

public final class PushMaxDataStoreProvider {
    private PushMaxDataStoreProvider() {}

    public static final class Companion {
        private Companion() {}

        public static String a(String campaignId, Long timestamp) {
            return "Push max campaign " + campaignId + " received at " + timestamp;
        }

        public static String b() {
            return "Migrating push max storage to the data store";
        }

        public static String c(LinkedHashMap<?, ?> campaigns) {
            return "Migrated push max campaigns: " + campaigns;
        }

        public static String d() {
            return "Could not migrate push max storage";
        }
    }
}
