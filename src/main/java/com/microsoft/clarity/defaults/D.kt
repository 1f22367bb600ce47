package com.microsoft.clarity.defaults

import android.view.View
import java.lang.ref.WeakReference

internal class D(private val view: View) : Function0<Unit> {
    override fun invoke(): Unit {
        synchronized(F.p) {
            val instance = F.a
            if (instance != null) {
                instance.b(view)
            } else {
                val exclusions = F.f
                // Add the view only if it is not already in the list.
                if (!exclusions.any { (it as WeakReference<*>).get() == view }) {
                    // Held weakly so a queued view can still be garbage collected.
                    F.f.add(WeakReference(view))
                }
            }
        }
    }
}
