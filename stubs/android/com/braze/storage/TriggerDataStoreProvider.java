// Stand-in for Braze's TriggerDataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Callers
// name it both as TriggerDataStoreProvider.Companion and by its compiled name TriggerDataStoreProvider$Companion, so the companion is this
// top-level class and TriggerDataStoreProvider.Companion a field holding it. Each member gives the text Braze logs.
package com.braze.storage;

public final class TriggerDataStoreProvider {
    public static final TriggerDataStoreProvider$Companion Companion = new TriggerDataStoreProvider$Companion();

    private TriggerDataStoreProvider() {}
}
