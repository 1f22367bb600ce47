// Stand-in for Braze's ServerConfigDataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Each
// message member gives the text Braze logs for that step.
package com.braze.storage;

import com.braze.enums.DataStoreKey;

import java.util.ArrayList;

public final class ServerConfigDataStoreProvider {
    private ServerConfigDataStoreProvider() {}

    public static final class Companion {
        private Companion() {}

        public static String a() {
            return "Migrating server config to the data store";
        }

        public static String b() {
            return "Server config migration finished";
        }

        public static String c(DataStoreKey key) {
            return "Reading blocklist " + key;
        }

        public static String d() {
            return "Server config data store is empty";
        }

        public static String e() {
            return "Could not migrate server config";
        }

        public static String f(DataStoreKey key, ArrayList<?> values) {
            return "Writing blocklist " + key + ": " + values;
        }

        public static String g(DataStoreKey key) {
            return "Could not read blocklist " + key;
        }
    }
}
