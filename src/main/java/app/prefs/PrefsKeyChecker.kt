/*
 * Decides whether a named preferences store holds relevant data. check runs the predicate first
 * and returns false when it yields false, without reading the store. Otherwise it casts
 * prefs.value to SharedPreferences. With no key set it reports whether any entry is stored, and
 * with keys it reports whether at least one of them is present.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import coroutine.PrefsLambda
import app.flow2.LaunchParams
import tb0.d_2
import ub0.e_2

class PrefsKeyChecker(val context: Context, val prefsName: String, keys: Set<String> = PrefsKeyCheckerDefaults.EMPTY_KEYS, val predicate: suspend (Any?) -> Boolean = LaunchParams(2, null, 2), val migration: Function3<*, *, *, *>, ) {
    val prefs: d_2 = d_2(PrefsLambda(2, context, prefsName))

    // null when every stored key has to be considered
    val keys: Set<String>? = if (keys === PrefsKeyCheckerDefaults.EMPTY_KEYS) null else e_2.c1(keys)

    suspend fun check(args: Any?): Boolean {
        val invokeResult: Any = predicate.invoke(args)
        if (!((invokeResult as Boolean))) {
            return false
        }
        val keySet = keys
        val prefs = this.prefs.value as SharedPreferences
        if (keySet == null) {
            val prefsMap = prefs.all
            return !prefsMap.isEmpty()
        } else {
            val containsKey = keySet.any {
                prefs.contains(it)
            }
            return containsKey
        }
    }
}
