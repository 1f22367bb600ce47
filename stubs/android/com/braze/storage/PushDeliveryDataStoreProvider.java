// Stand-in for Braze's PushDeliveryDataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Each
// message member gives the text Braze logs for that step.
package com.braze.storage;

import java.util.LinkedHashMap;

public final class PushDeliveryDataStoreProvider {
    private PushDeliveryDataStoreProvider() {}

    public static final class Companion {
        private Companion() {}

        public static String b(String campaignId, Long timestamp) {
            return "Push delivery event " + campaignId + " at " + timestamp;
        }

        public static String d(LinkedHashMap<?, ?> events) {
            return "Migrated push delivery events: " + events;
        }
    }
}
