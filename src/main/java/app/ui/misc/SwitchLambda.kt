/*
 * Packs many unrelated no-argument actions into one function object. The kind picks a branch, and
 * that branch casts the single target to the type it expects. Some branches return the target
 * itself, or a ViewModelStoreOwner taken from a supplier or from another SwitchLambda. Others do
 * UI-tree housekeeping: flagging subcompose node states for recomposition, delivering
 * modifier-local changes to consumers, flagging relayout, rebuilding a shared layer outline and
 * toggling a node. Branches that run only for their effect return Unit, while kind 5 returns a
 * file or null and kind 20 returns a Boolean.
 */
package app.ui.misc

import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.ViewModelStoreOwner
import app.compose.collection.NodeVectorList
import app.compose.foundation.InteractionNode
import app.compose.gestures.ScrollPosition
import app.compose.layout.SubcomposeNodeState
import app.compose.layout.SubcomposeStateHolder
import app.compose.material.AnchoredState
import app.compose.material.OffsetTracker
import app.compose.node.LocalConsumerNode
import app.database.NodeCoordinator
import app.compose.node.NodeInvalidation
import app.compose.platform.ScopedSession
import app.compose.platform.SessionHolder
import app.compose.popup.PopupView
import app.compose.toggle.ToggleNode
import app.compose.unit.PackedSize
import app.compose.unit.SizeSource
import app.coroutine.ScopeCancellation
import app.files.FileChecks
import app.modifier.LocalKey
import app.modifier.ModifierLocalInvalidator
import app.tasks.TaskLambda
import app.ui.util.NodeActions
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterFragment
import com.evrilin.ui.invite.accept.presentation.AcceptInviteFragment
import com.evrilin.ui.page.search.messages.SearchMessagesFragment
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment
import com.evrilin.ui.signin.base.presentation.SignInFragment
import java.io.File

class SwitchLambda(val target: Any?, val kind: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as () -> Any?).invoke() as ViewModelStoreOwner }
        1 -> { target as SearchMessagesFragment }
        // Kinds 2, 4, 8, 22 and 24 ask another SwitchLambda for the owner. For example, wrapping a
        // kind 1 instance yields its SearchMessagesFragment, which must be a ViewModelStoreOwner
        // for the cast to pass.
        2 -> { (target as SwitchLambda).invoke() as ViewModelStoreOwner }
        3 -> { target as EditConversationStarterFragment }
        4 -> { (target as SwitchLambda).invoke() as ViewModelStoreOwner }
        5 -> {
            val file = (target as () -> Any?).invoke() as File
            val name = file.name
            // Only the text after the last dot counts. So "store.preferences_pb" passes, while
            // "store" gives "" and "store.preferences_pb.bak" gives "bak", and both of those fail.
            if (name.substringAfterLast('.', "") == "preferences_pb") {
                file.absoluteFile
            } else {
                FileChecks.fail(
                    file,
                    "File extension for file: ",
                    " does not match required extension for Preferences file: preferences_pb"
                )
                null
            }
        }
        6 -> {
            val state = (target as SubcomposeStateHolder).state()
            val root = state.root
            val childCount = (root.o() as NodeVectorList).vector.size
            if (state.activeCount != childCount) {
                val nodeStates = state.nodeStates
                val values = nodeStates.values
                val metadata = nodeStates.metadata
                // Groups 0 to lastGroup are walked, one fewer than the metadata entries. A size of
                // 2 gives lastGroup 0, and a size below 2 makes lastGroup negative, which skips
                // the walk.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    // walk the map's metadata groups and flag the state of every occupied slot
                    while (true) {
                        var slots = metadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every group before the last. For the last group,
                            // group - lastGroup is 0, its inversion is -1, and -1 ushr 31 is 1,
                            // which gives 7.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A slot counts as occupied when its low byte is below 128.
                                // Shifting slots right by 8 after each slot brings the next byte
                                // down, and slot 5 of group 2 maps to values index 21.
                                if ((slots and 0xffL) < 128L) {
                                    (values[(group shl 3) + slot] as SubcomposeNodeState).needsRecompose = true
                                }
                                slots = slots shr 8
                            }
                            // Only the last group has a count below 8, so this ends the walk after
                            // it. The check below ends the walk when the last group failed the
                            // mask test.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                if (!root.r()) {
                    LayoutNode.V(root, false, 7)
                }
            }
            Unit
        }
        7 -> { target as SelectUserSequenceFragment }
        8 -> { (target as SwitchLambda).invoke() as ViewModelStoreOwner }
        9 -> { TaskLambda(target, 1) }
        10 -> {
            val node = (target as androidx.compose.foundation.lazy.layout.c_2).j
            if (node != null) {
                NodeInvalidation.invalidate(node)
            }
            Unit
        }
        11 -> {
            val invalidator = target as ModifierLocalInvalidator
            val insertedKeys = invalidator.insertedKeys
            val insertedNodes = invalidator.insertedNodes
            val removedKeys = invalidator.removedKeys
            invalidator.invalidated = false
            // The set holds each consumer once, so a consumer reached through several entries is
            // notified a single time.
            val consumers = HashSet<LocalConsumerNode>()
            val removedNodes = invalidator.removedNodes
            val removedContent = removedNodes.content
            val removedSize = removedNodes.size
            // Keys are read at the same index as their nodes, so each key list must stay the same
            // length as its node list and in step with it.
            for (index in 0 until removedSize) {
                val node = removedContent[index] as LayoutNode
                val key = removedKeys.content[index] as LocalKey
                val head = node.F.e
                if (head.isAttached) {
                    ModifierLocalInvalidator.collect(head, key, consumers)
                }
            }
            removedNodes.clear()
            removedKeys.clear()
            val insertedContent = insertedNodes.content
            val insertedSize = insertedNodes.size
            for (index in 0 until insertedSize) {
                val node = insertedContent[index] as LocalConsumerNode
                val key = insertedKeys.content[index] as LocalKey
                if (node.isAttached) {
                    ModifierLocalInvalidator.collect(node, key, consumers)
                }
            }
            insertedNodes.clear()
            insertedKeys.clear()
            // All four pending lists are cleared before any consumer is notified. Entries queued
            // from inside onLocalsInvalidated therefore stay for a later pass.
            for (consumer in consumers) {
                consumer.onLocalsInvalidated()
            }
            Unit
        }
        12 -> {
            val delegate = (target as LayoutNode).G
            delegate.measurePass.needsRelayout = true
            val lookahead = delegate.lookaheadPass
            if (lookahead != null) {
                lookahead.needsRelayout = true
            }
            Unit
        }
        13 -> {
            val block = target as (Any?) -> Any?
            val scope = NodeCoordinator.sharedLayerScope
            // The block writes into the shared scope first, and the outline is then rebuilt from
            // the shape, size, direction and density it left there. Because the scope is shared,
            // it keeps the last block's values between calls.
            block.invoke(scope)
            scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            Unit
        }
        14 -> { (target as () -> Any?).invoke() as ViewModelStoreOwner }
        15 -> { target }
        16 -> {
            ScopeCancellation.cancel((target as ScopedSession).scope, null)
            Unit
        }
        17 -> {
            (target as SessionHolder).current = null
            Unit
        }
        18 -> { (target as () -> Any?).invoke() as ViewModelStoreOwner }
        19 -> {
            val node = target as ToggleNode
            // The node's own value is not changed here; only the negated value is passed on.
            node.onValueChange.invoke(!node.value)
            Unit
        }
        20 -> {
            val popup = target as PopupView
            val coordinates = PopupView.layoutCoordinatesOf(popup)
            (if (coordinates == null || !coordinates.isAttached()) null else coordinates) != null &&
                popup.getPopupContentSize_bOM6tXw() != null
        }
        21 -> { target as SignInFragment }
        22 -> { (target as SwitchLambda).invoke() as ViewModelStoreOwner }
        23 -> { target as AcceptInviteFragment }
        24 -> { (target as SwitchLambda).invoke() as ViewModelStoreOwner }
        25 -> { target }
        26 -> {
            NodeActions.release(target as InteractionNode)
            Unit
        }
        27 -> { (target as AnchoredState).targetValue() }
        28 -> { OffsetTracker(target as ScrollPosition, 0.0f) }
        else -> { PackedSize((target as SizeSource).size()) }
    }
}
