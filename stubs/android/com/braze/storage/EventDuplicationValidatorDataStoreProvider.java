// Stand-in for Braze's EventDuplicationValidatorDataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Each
// message member gives the text Braze logs for that step.
package com.braze.storage;

public final class EventDuplicationValidatorDataStoreProvider {
    private EventDuplicationValidatorDataStoreProvider() {}

    public static String c(Object key) {
        return "Could not read event duplication entry " + key;
    }
}
