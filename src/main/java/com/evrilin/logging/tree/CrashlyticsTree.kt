package com.evrilin.logging.tree

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evrilin.data.prefs.providers.MyIdProvider
import com.evrilin.timber.Timber

/**
 * A [Timber.Tree] implementation for logging messages to Firebase Crashlytics.
 *
 * @property myIdProvider Provider for getting the user's ID.
 * @property firebaseCrashlytics Instance of Firebase Crashlytics for logging.
 */
internal class CrashlyticsTree(
    private val myIdProvider: MyIdProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) : Timber.Tree() {

    /**
     * Only WARN, ERROR and ASSERT reach Crashlytics; VERBOSE, DEBUG and INFO are dropped.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean =
        priority > Log.INFO

    /**
     * Logs a message to Firebase Crashlytics.
     *
     * @param priority The log priority (e.g., DEBUG, INFO, WARN, ERROR).
     * @param tag An optional tag for the log entry.
     * @param message The log message.
     * @param t An optional throwable to include in the log entry.
     * @param args Additional key-value pairs, joined into the "arguments" custom key of the Crashlytics report.
     */
    override fun log(
        priority: Int,
        tag: String?,
        message: String?,
        t: Throwable?,
        vararg args: Pair<String, Any>,
    ) = with(firebaseCrashlytics) {
        // Keys are set before recordException so this report carries them; the next call
        // overwrites them.
        setCustomKey("priority", priority)
        setCustomKey("message", message ?: "")
        setCustomKey("tag", tag ?: "")
        // For args ("id" to 5, "mode" to "x") this is "id=5; mode=x"; with no args it is "".
        setCustomKey("arguments", args.joinToString("; ") { "${it.first}=${it.second}" })
        setUserId(myIdProvider.getMyId().orEmpty())
        var toReport = t
        // Without a throwable a synthetic exception is recorded, so the message still yields a
        // non-fatal report.
        if (toReport == null) {
            toReport = createException(message)
        }
        recordException(toReport)
    }

    /**
     * Creates a new exception with the specified message, removing irrelevant stack trace elements.
     *
     * @param message The exception message.
     * @return The created exception.
     */
    private fun createException(message: String?): Exception {
        // This trace is captured here, so its top frames belong to this tree and Timber. The name
        // match also drops nested classes such as "CrashlyticsTree$Companion".
        val exception = Exception(message)
        exception.stackTrace = exception.stackTrace
            // Drops the first frame and every frame of this tree or of Timber
            .filterIndexed { index, element ->
                index != 0 &&
                    !element.className.contains(javaClass.name) &&
                    !element.className.contains(Timber::class.java.name)
            }
            .toTypedArray()
        return exception
    }

    companion object {
        private const val PRIORITY = "priority"
        private const val MESSAGE = "message"
        private const val TAG = "tag"
        private const val ARGUMENTS = "arguments"
    }
}
