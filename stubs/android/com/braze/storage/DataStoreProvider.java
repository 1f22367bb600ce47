// Stand-in for Braze's DataStoreProvider, missing from the served Braze android-sdk-base 33.1.0 (the app
// was built with a later Braze, whose members below are its compiled, renamed lambdas). Each
// message member gives the text Braze logs for that step.
package com.braze.storage;

import android.content.Context;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;

import com.braze.enums.DataStoreKey;

import java.io.File;

public abstract class DataStoreProvider {
    private final Context context;

    public DataStoreProvider(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public static String i(DataStoreKey key, Boolean defaultValue) {
        return "Reading boolean " + key + " (default " + defaultValue + ")";
    }

    public static String g(DataStoreKey key, String defaultValue) {
        return "Reading string " + key + " (default " + defaultValue + ")";
    }

    public static String l(DataStoreKey key, Float defaultValue) {
        return "Reading float " + key + " (default " + defaultValue + ")";
    }

    public static String h(DataStoreKey key, Long defaultValue) {
        return "Reading long " + key + " (default " + defaultValue + ")";
    }

    public static String f(DataStoreKey key, Integer defaultValue) {
        return "Reading int " + key + " (default " + defaultValue + ")";
    }

    /** The file that holds the data store named [fileName]. */
    public static File c(DataStoreProvider provider, String fileName) {
        return PreferenceDataStoreFile.preferencesDataStoreFile(provider.getContext(), fileName);
    }

    /** A corrupt data store file is replaced by an empty one. */
    public static Preferences j(String fileName, DataStoreProvider provider, CorruptionException exception) {
        android.util.Log.w("Braze", "Data store " + fileName + " is corrupt; starting it empty", exception);
        return PreferencesFactory.createEmpty();
    }

    public static final class Companion {
        private Companion() {}

        public static String a(String key, Object value) {
            return "Writing " + key + " = " + value;
        }

        public static String b(int attempt, File file) {
            return "Deleting data store file " + file + " (attempt " + attempt + ")";
        }

        public static String d(int attempts, File file) {
            return "Could not delete data store file " + file + " after " + attempts + " attempts";
        }
    }
}
