// Stand-in for Braze's FeatureFlagsDataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Each
// message member gives the text Braze logs for that step.
package com.braze.storage;

public final class FeatureFlagsDataStoreProvider {
    private FeatureFlagsDataStoreProvider() {}

    public static final class Companion {
        private Companion() {}

        public static String g(Boolean migrated, String key) {
            return "Feature flag storage " + key + " migrated: " + migrated;
        }
    }
}
