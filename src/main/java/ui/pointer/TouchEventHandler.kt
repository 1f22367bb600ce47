/*
 * Forwards each MotionEvent argument to the DragState owner's onTouchEvent callback and returns
 * Unit. Every type value follows the same path, and an argument that is not a MotionEvent throws
 * on the cast.
 */
package ui.pointer

import android.view.MotionEvent

class TouchEventHandler(val owner: DragState, val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val event = p1 as MotionEvent
                owner.onTouchEvent.invoke(event)
                return Unit
            }
            else -> {
                val event = p1 as MotionEvent
                owner.onTouchEvent.invoke(event)
                return Unit
            }
        }
    }
}
