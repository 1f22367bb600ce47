/*
 * Runs one of two captured actions chosen by kind. Kind 0 passes the current snapshot and its read
 * observer to ComposeUtils, then asks the view model to prefetch two indices starting at index.
 * Any other kind places a list of placeables in a ChartUpdateScope, offset by index.
 */
package lambdas

import app.compose.layout.ChartUpdateScope
import app.ui.attachments.ComposeUtils
import app.compose.layout.b1_2
import prefetch.AudienceViewModel

class CaptureLambda(private val index: Int, private val kind: Int, private val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val audienceViewModel = p1 as AudienceViewModel
                val group = (target as ConnectFormState).combinedState
                // The snapshot may be null, and then the observer is null too.
                val snapshot = ComposeUtils.currentSnapshot()
                val observer = snapshot?.readObserver()
                ComposeUtils.applyObserver(
                    snapshot,
                    ComposeUtils.detachSnapshot(snapshot),
                    observer
                )
                group.javaClass
                // With index 5 this prefetches 5 and 6.
                for (i in 0 until 2) audienceViewModel.prefetch(this.index + i)
                Unit
            }
            else -> {
                val scope = p1 as ChartUpdateScope
                val arrayList = target as ArrayList<*>
                val size = arrayList.size
                // The offset uses integer division, so index 100 and width 41 give 29, and a width
                // larger than index makes it negative.
                for (i in 0 until size) {
                    val item = arrayList[i]
                    item as b1_2
                    val placeable = item
                    // centres each item horizontally inside the available width
                    ChartUpdateScope.placeItemRelative(scope, placeable, 0, (this.index - placeable.width) / 2)
                }
                Unit
            }
        }
    }
}
