// Stand-in for Braze's SdkMetadataDataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Callers
// name it both as SdkMetadataDataStoreProvider.Companion and by its compiled name SdkMetadataDataStoreProvider$Companion, so the companion is this
// top-level class and SdkMetadataDataStoreProvider.Companion a field holding it. Each member gives the text Braze logs.
package com.braze.storage;

public final class SdkMetadataDataStoreProvider {
    public static final SdkMetadataDataStoreProvider$Companion Companion = new SdkMetadataDataStoreProvider$Companion();

    private SdkMetadataDataStoreProvider() {}
}
