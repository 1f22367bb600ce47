/*
 * Routes a View's platform drag events into a tree of DragAndDropNode objects rooted at rootNode.
 * onDrag wraps each DragEvent, then acts by its action. A start resets and starts nodes, an end
 * finishes the session and clears targets, and enter, move, exit and drop go to the root. The root
 * passes those on through its parent and child links. DragAndDropNode.onMoved reads targets
 * through its owner's manager, which it casts to this class, to choose the descendant it forwards
 * to.
 */
package app.draganddrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import app.coroutines4.DragAndDropContext
import app.database.ModifierNode
import app.database.NodeCoordinator
import app.database.TraversalControl
import app.diagnostics.Logger2
import app.menu.PageRepository

class ViewDragAndDropManager(
    context: DragAndDropContext
) : View.OnDragListener, DragAndDropManager {

    /**
     * Entry point for enter, move, exit and drop, with lastEventId starting at zero.
     */
    val rootNode = DragAndDropNode().apply {
        lastEventId = 0L
    }
    /**
     * Nodes that onMoved may forward to; each gets onStarted when a session begins, and all are
     * dropped when it ends.
     */
    val targets = w.f_2<DragAndDropTarget>(0)
    val modifier = `AndroidDragAndDropManager$modifier$1`(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val wrappedEvent = PageRepository(event, 28)
        var result = false
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Begin a drag and drop session, so reset the target of every attached node
                val startAction: (ModifierNode) -> TraversalControl = startAction@{ node ->
                    val target = node as DragAndDropNode
                    // A detached node skips its whole subtree, so nothing below it is reset.
                    if (!target.isAttached) return@startAction TraversalControl.SkipSubtreeAndContinueTraversal
                    if (target.child != null) {
                        Logger2.report("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    // Cleared even after the report, so a stale child link never reaches the new
                    // session.
                    target.child = null
                    // Leaves the session result unchanged
                    result = result
                    TraversalControl.ContinueTraversal
                }
                // Descendants are walked only if the root itself returns ContinueTraversal, so a
                // detached root leaves the whole tree untouched.
                if (startAction(rootNode) == TraversalControl.ContinueTraversal) {
                    NodeCoordinator.traverseDescendants(rootNode, startAction)
                }

                // Runs after every child link is reset, so onStarted sees clean nodes.
                targets.forEach { attachedTarget ->
                    (attachedTarget as DragAndDropNode).onStarted(wrappedEvent)
                }
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val endAction: (ModifierNode) -> TraversalControl = { node ->
                    val target = node as DragAndDropNode
                    target.onEnded(wrappedEvent)
                    // As onExited did, the forwarding link is dropped so the next session starts clean.
                    target.parent = null
                    TraversalControl.ContinueTraversal
                }
                // endAction always returns ContinueTraversal, so every descendant gets onEnded.
                if (endAction(rootNode) == TraversalControl.ContinueTraversal) {
                    NodeCoordinator.traverseDescendants(rootNode, endAction)
                }
                targets.clear()
            }

            DragEvent.ACTION_DRAG_ENTERED -> rootNode.onEntered(wrappedEvent)

            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.onMoved(wrappedEvent)
            }

            DragEvent.ACTION_DRAG_EXITED -> rootNode.onExited(wrappedEvent)

            // Only a drop sets the result; every other action returns false.
            DragEvent.ACTION_DROP -> result = rootNode.onDrop(wrappedEvent)
        }
        return result
    }
}
