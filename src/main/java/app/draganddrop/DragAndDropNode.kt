package app.draganddrop

import app.database.DragAndDropOwnerNode
import app.database.ModifierNode
import app.database.NodeCoordinator
import app.database.NodeUtils
import app.database.TraversalControl
import app.menu.PageRepository
import app.util7.ProtoUtils
import filter.combinators.NodeLink

/**
 * parent holds the node that currently receives forwarded events; child holds this node's own
 * target.
 */
class DragAndDropNode : NodeLink(),
    ModifierNode,
    DragAndDropTarget,
    DragAndDropOwnerNode {

    var parent: DragAndDropNode? = null

    /**
     * Must be null when a session starts; the manager reports it otherwise.
     */
    var child: DragAndDropTarget? = null

    var lastEventId = 0L

    override val traverseKey: Any
        get() = CombinedState

    /**
     * Drops both links, so a detached node forwards nothing.
     */
    override fun onDetach() {
        child = null
        parent = null
    }

    fun onDrop(
        event: PageRepository
    ): Boolean {
        // Goes to parent first and falls back to child only when parent is null; returns false if
        // neither exists.
        return parent?.onDrop(event) ?: (child as DragAndDropNode?)?.onDrop(event) ?: false
    }

    /**
     * Goes to child if present, otherwise to parent.
     */
    fun onEntered(
        event: PageRepository
    ) {
        (child as DragAndDropNode?)?.onEntered(event) ?: parent?.onEntered(event)
    }

    fun onExited(
        event: PageRepository
    ) {
        (child as DragAndDropNode?)?.onExited(event)
        parent?.onExited(event)
        // Cleared after forwarding, so the next move looks the forwarding target up again.
        parent = null
    }

    fun onMoved(
        event: PageRepository
    ) {
        // Captured before the reassignment at the end, so the old and new forwarding targets can
        // be compared.
        val upwardForwardingTarget = parent
        val currentParent = if (upwardForwardingTarget != null &&
            upwardForwardingTarget.contains(ProtoUtils.position(event))
        ) {
            // Reuse the previous parent while the event is still within its bounds
            upwardForwardingTarget
        } else {
            // Otherwise look for a registered descendant under the event position
            val found = run {
                // The lookup runs whenever the event is outside the previous parent.
                var forward: ModifierNode? = null
                NodeCoordinator.traverseDescendants(this, { node ->
                    val nextNode = node as DragAndDropNode

                    val currentNodeDragAndDropManager =
                        NodeUtils.requireOwner(this@DragAndDropNode).getDragAndDropManager()
                    val currentManagerTargets = (currentNodeDragAndDropManager as ViewDragAndDropManager).targets
                    // A node qualifies only if the owner's manager has registered it and it
                    // contains the position; the first match ends the traversal.
                    if (
                        currentManagerTargets.contains(nextNode) &&
                        nextNode.contains(ProtoUtils.position(event))
                    ) {
                        forward = node
                        // Cancel the traversal
                        TraversalControl.CancelTraversal
                    } else {
                        TraversalControl.ContinueTraversal
                    }
                })

                forward
            }
            found as DragAndDropNode?
        }

        if (currentParent != null && upwardForwardingTarget == null) {
            // The event moved into a new parent, so the own target is left
            currentParent.onEntered(event)
            currentParent.onMoved(event)
            (child as DragAndDropNode?)?.onExited(event)
        } else if (currentParent == null && upwardForwardingTarget != null) {
            // The event left the previous parent and returns to the own target
            val oldChild = child as DragAndDropNode?
            if (oldChild != null) {
                // The own target is entered before it is moved, and the old parent exits
                // afterwards.
                oldChild.onEntered(event)
                oldChild.onMoved(event)
            }
            upwardForwardingTarget.onExited(event)
        } else if (currentParent != upwardForwardingTarget) {
            // The event moved from one parent to another
            if (currentParent != null) {
                currentParent.onEntered(event)
                currentParent.onMoved(event)
            }
            // and notify the parent we've left it
            upwardForwardingTarget?.onExited(event)
        } else if (currentParent != null) {
            // If the parent hasn't changed, and wasn't null, forward to the current parent
            currentParent.onMoved(event)
        } else {
            // Otherwise forward to the own target
            (child as DragAndDropNode?)?.onMoved(event)
        }

        // Kept for the next move event; onExited resets it to null.
        this.parent = currentParent
    }

    fun onStarted(
        event: PageRepository
    ) {
        (child as DragAndDropNode?)?.onStarted(event)
    }

    fun onEnded(
        event: PageRepository
    ) {
        (child as DragAndDropNode?)?.onEnded(event) ?: parent?.onEnded(event)
    }

    override fun onRemeasured(size: Long) {
        lastEventId = size
    }
}
