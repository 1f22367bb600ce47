/*
 * Callback on a host view, with the type choosing its job. Type 0 forwards a MotionEvent to the
 * host as either a touch or a generic motion event and returns whether the host handled it. Any
 * other type passes a RemoveViewTask to the Compose view's collector and then clears the host's
 * children.
 */
package ui.pointer

import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import app.coroutine.RemoveViewTask
import m3.p_2

class ComposeViewDispatcher(
    val hostView: p_2,
    val type: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val event = p1 as MotionEvent
                // Masked actions 0..6 are touch actions; anything else is a generic motion event
                val dispatched = when (event.actionMasked) {
                    0, 1, 2, 3, 4, 5, 6 -> hostView.dispatchTouchEvent(event)

                    else -> hostView.dispatchGenericMotionEvent(event)
                }
                return dispatched
            }

            else -> {
                val view = p1 as? AndroidComposeView
                val viewGroup = hostView
                if (view != null) {
                    val task = RemoveViewTask(11, view, viewGroup)
                    val collector = view.M0
                    val index = collector.c(task)
                    if (index < 0) {
                        collector.f(task)
                    }
                }
                // Runs even when the argument is not an AndroidComposeView, so the host is emptied
                // in every case of this branch.
                viewGroup.removeAllViewsInLayout()
                return Unit
            }
        }
    }
}
