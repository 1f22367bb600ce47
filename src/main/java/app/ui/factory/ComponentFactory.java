/*
 * Builds a PrefsKeyChecker for a context and a string. The identity test on the set chooses
 * between a constructor that takes an explicit key set and one that omits it; both are given the
 * same two dispatch lambdas.
 */
package app.ui.factory;

import app.chat.compose.SuspendDispatchLambda;

import app.flow5.DispatchSuspendLambda;

import app.prefs.PrefsKeyChecker;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ComponentFactory {
    // Compared by identity: passing this exact set selects the constructor without an explicit key set.
    public static final LinkedHashSet ALL_KEYS = new LinkedHashSet<>();

    public static final PrefsKeyChecker create(Context context, String str, Set set) {
        if (set == ALL_KEYS) {
            return new PrefsKeyChecker(context, str, new SuspendDispatchLambda(22, set, null),
                    new DispatchSuspendLambda(3, null, 1), 4);
        }
        // Any other set, empty or not, is passed through as the key set.
        return new PrefsKeyChecker(context, str, set, new SuspendDispatchLambda(22, set, null),
                new DispatchSuspendLambda(3, null, 1));
    }
}
