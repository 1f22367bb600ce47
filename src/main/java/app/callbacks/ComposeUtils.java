/*
 * Static Compose helpers that give many names to two calls. Ten int methods all return
 * RecomposeScopeImplKt.updateChangedFlags of their argument, and three setter methods all call
 * NodeUpdaters.set with the same composer, value and setter. Nothing is stored.
 */
package app.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Compose runtime helpers under the names the code uses: updateChangedFlags (with its synonyms) and
 * Updater.set (set / setNodeProperty / applySetter).
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * Each flag method below calls updateChangedFlags in this class rather than the runtime, so a
     * change to that one method reaches all nine others.
     */
    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int toChangedBits(int flags) {
        return updateChangedFlags(flags);
    }

    public static int changedBits(int flags) {
        return updateChangedFlags(flags);
    }

    public static int resolveIndex(int flags) {
        return updateChangedFlags(flags);
    }

    public static int adjustChangedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int createFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /**
     * Despite the name, no theme is read: the int goes through the same flag update as the others.
     */
    public static int isDarkTheme(int flags) {
        return updateChangedFlags(flags);
    }

    public static int compositionKey(int flags) {
        return updateChangedFlags(flags);
    }

    public static <T, V> void set(androidx.compose.runtime.Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> setter) {
        NodeUpdaters.set(composer, value, setter);
    }

    /**
     * This is also NodeUpdaters.set, not an update call, so setNodeProperty and applySetter behave
     * exactly like set.
     */
    public static <T, V> void setNodeProperty(androidx.compose.runtime.Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> setter) {
        NodeUpdaters.set(composer, value, setter);
    }

    public static <T, V> void applySetter(androidx.compose.runtime.Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> setter) {
        NodeUpdaters.set(composer, value, setter);
    }
}
