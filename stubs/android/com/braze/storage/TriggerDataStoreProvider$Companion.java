// Stand-in for Braze's TriggerDataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Callers
// name it both as TriggerDataStoreProvider.Companion and by its compiled name TriggerDataStoreProvider$Companion, so the companion is this
// top-level class and TriggerDataStoreProvider.Companion a field holding it. Each member gives the text Braze logs.
package com.braze.storage;

import java.util.ArrayList;

public final class TriggerDataStoreProvider$Companion {
    TriggerDataStoreProvider$Companion() {}

    public static String a(ArrayList<?> triggers) {
        return "Migrated triggered actions: " + triggers;
    }

    public static String b(String id) {
        return "Could not migrate triggered action " + id;
    }

    public static String c() {
        return "Migrating triggered actions to the data store";
    }

    public static String d() {
        return "Triggered actions migration finished";
    }

    public static String e() {
        return "Migrating trigger re-eligibility to the data store";
    }

    public static String f(String id) {
        return "Could not migrate re-eligibility of triggered action " + id;
    }

    public static String g() {
        return "Trigger re-eligibility migration finished";
    }

    public static String h() {
        return "Trigger data store is empty";
    }

    public static String i() {
        return "Could not migrate triggered actions";
    }

    public static String j() {
        return "Could not migrate trigger re-eligibility";
    }
}
