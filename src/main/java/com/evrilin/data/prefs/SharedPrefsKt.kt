/*
 * Writes editor changes, synchronously with commit or asynchronously with apply.
 */
package com.evrilin.data.prefs

import android.content.SharedPreferences

fun SharedPreferences.Editor.execute(sync: Boolean) {
    if (sync) commit() else apply()
}
