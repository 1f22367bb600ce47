// Stand-in for Microsoft Clarity's internal state holder (com.microsoft.clarity:clarity, not
// served here), which the decompiled Clarity files beside it (A, B, C, D, E, g_2) use. Session
// recording is off, so no session is started: callbacks and masked views wait here, and errors go
// to the device log only.
package com.microsoft.clarity.defaults

import android.util.Log
import android.view.View
import com.microsoft.clarity.models.telemetry.ErrorType
import java.lang.ref.WeakReference

object F {
    /** Lock for the fields below. */
    @JvmField
    val p = Any()

    /** The running session; none is ever started by this stand-in. */
    @JvmField
    var a: Session? = null

    /** Session callback set before a session existed, and whether one is pending. */
    @JvmField
    var n: Function1<Any?, Unit>? = null

    @JvmField
    var m = false

    /** Views to mask once a session starts. */
    @JvmField
    val f: MutableList<WeakReference<View>> = ArrayList()

    @JvmStatic
    fun a(exception: Exception, errorType: ErrorType) {
        Log.e("Clarity", errorType.name, exception)
    }

    /** A recording session: its callbacks ([a]) and its masked views ([b]). */
    class Session {
        @JvmField
        val a = Callbacks()
        private val maskedViews = ArrayList<WeakReference<View>>()

        fun b(view: View) {
            if (maskedViews.none { it.get() == view }) maskedViews.add(WeakReference(view))
        }
    }

    class Callbacks {
        private val callbacks = ArrayList<Function1<Any?, Unit>>()

        fun a(callback: Function1<Any?, Unit>) {
            callbacks.add(callback)
        }
    }
}
