/*
 * A Timber tree that sends each log call above DEBUG to Firebase Crashlytics as a recorded
 * exception. Priority, message and tag are attached as custom keys, and the user id is attached
 * when one is known.
 */
package com.evrilin.util

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evrilin.data.prefs.providers.MyIdProvider
import timber.log.Timber

class CrashlyticsTree(
    private val myIdProvider: MyIdProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // INFO, WARN, ERROR and ASSERT pass, while VERBOSE and DEBUG are dropped.
        return priority > Log.DEBUG
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        with(firebaseCrashlytics) {
            setCustomKey(PRIORITY, priority)
            setCustomKey(MESSAGE, message)
            if (tag != null) {
                setCustomKey(TAG, tag)
            }

            myIdProvider.myId?.let { setUserId(it) }

            // Without a throwable, the message is wrapped in a new Exception so every logged call
            // still records a report.
            recordException(t ?: Exception(message))
        }
    }

    companion object {
        private const val PRIORITY = "priority"
        private const val TAG = "tag"
        private const val MESSAGE = "message"
    }
}
