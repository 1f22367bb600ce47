/*
 * Suspending callback that takes the drag receiver out of a drag source and runs the stored block
 * on it; both invoke arguments are ignored.
 */
package app.ui

import app.anchored.AnchoredDragSource
import app.drag.DragSource
import app.gesture.DragBlock
import app.node.NodeDragSource

class CollectingSuspendLambda(
    val dragSource: DragSource,
    val block: DragBlock,
    val kind: Int
) : suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(scope: Any?, anchors: Any?) {
        // Both kinds run the block on the drag receiver held by their source.
        when (kind) {
            // Kind 0 expects an AnchoredDragSource, such as the one SwipeAnchorState holds; a
            // source of the other type throws ClassCastException here.
            0 -> {
                val dragReceiver = (dragSource as AnchoredDragSource).dragReceiver as DragReceiver
                block.invoke(dragReceiver)
            }

            else -> {
                val dragReceiver = (dragSource as NodeDragSource).dragReceiver as DragReceiver
                block.invoke(dragReceiver)
            }
        }
    }
}
