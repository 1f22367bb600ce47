/*
 * Runs one position change on an Analytics controller picked by caseIndex: cases 0, 2 and 3 jump
 * to index 0, case 1 sets state, case 4 steps forward, others step back.
 */
package ui.items

import compose.lazy.Analytics

class StepCoroutine(
    val caseIndex: Int,
    val controller: Analytics,
    var state: Int = 0,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> controller.jumpToIndex(0)
            1 -> controller.setIndex(state)
            2 -> controller.jumpToIndex(0)
            3 -> controller.jumpToIndex(0)
            4 -> {
                // An index out of range is ignored
                try {
                    controller.moveToIndex(controller.currentIndex() + 1)
                } catch (e: IllegalArgumentException) {
                }
            }
            else -> {
                try {
                    // From index 0 this asks for -1.
                    controller.moveToIndex(controller.currentIndex() - 1)
                } catch (e: IllegalArgumentException) {
                }
            }
        }
    }
}
