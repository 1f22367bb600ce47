// Stand-in for Braze's BannersDataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Callers
// name it both as BannersDataStoreProvider.Companion and by its compiled name BannersDataStoreProvider$Companion, so the companion is this
// top-level class and BannersDataStoreProvider.Companion a field holding it. Each member gives the text Braze logs.
package com.braze.storage;

public final class BannersDataStoreProvider {
    public static final BannersDataStoreProvider$Companion Companion = new BannersDataStoreProvider$Companion();

    private BannersDataStoreProvider() {}
}
