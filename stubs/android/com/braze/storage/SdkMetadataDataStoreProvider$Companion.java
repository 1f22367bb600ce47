// Stand-in for Braze's SdkMetadataDataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Callers
// name it both as SdkMetadataDataStoreProvider.Companion and by its compiled name SdkMetadataDataStoreProvider$Companion, so the companion is this
// top-level class and SdkMetadataDataStoreProvider.Companion a field holding it. Each member gives the text Braze logs.
package com.braze.storage;

import java.util.List;
import java.util.Set;

public final class SdkMetadataDataStoreProvider$Companion {
    SdkMetadataDataStoreProvider$Companion() {}

    public static String a() {
        return "Migrating SDK metadata to the data store";
    }

    public static String b(Set<?> metadata) {
        return "Writing SDK metadata: " + metadata;
    }

    public static String c() {
        return "SDK metadata migration finished";
    }

    public static String d() {
        return "Could not migrate SDK metadata";
    }

    public static String e(List<?> metadata) {
        return "Migrated SDK metadata: " + metadata;
    }
}
