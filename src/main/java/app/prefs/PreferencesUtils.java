/*
 * Static wrapper over Context.deleteSharedPreferences that rejects null arguments and returns the
 * platform's success flag.
 */
package app.prefs;

import android.content.Context;

import kotlin.jvm.JvmStatic;

public abstract class PreferencesUtils {
    @JvmStatic
    public static final boolean deleteSharedPreferences(Context context, String str) {
        context.getClass();
        str.getClass();
        return context.deleteSharedPreferences(str);
    }
}
