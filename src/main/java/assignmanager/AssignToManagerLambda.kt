/*
 * Runs one of several fragment actions, chosen by the id given at construction. Id 0 unassigns: it
 * tracks an analytics event, emits a ConversationRef into the view model's action events, and
 * dismisses the dialog. Id 1 looks up an owner from the parent fragment. Id 2 and any other id
 * return the fragment's factory.
 */
package assignmanager

import app.common.util.dataOrNull
import app.flow.ops.ConversationRef
import app.inbox.SwitchMapper
import app.navigation.findOwner
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toScreenNameParam
import com.evrilin.ui.conversation.assign.AssignToManagerDialogFragment
import com.mobile.analytics.generated.ActionSheet

class AssignToManagerLambda(
    private val fragment: AssignToManagerDialogFragment,
    private val id: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            // Unassign the current conversation and close the dialog.
            0 -> {
                val viewModel = fragment.conversationViewModel
                val content = viewModel.conversation.value
                // Nothing is tracked or emitted until the conversation has loaded data, but the
                // dialog is still dismissed below in every case.
                if (content != null) {
                    val conversation = content.dataOrNull()
                    if (conversation != null) {
                        val conversationId = conversation.id
                        val analytics = viewModel.analytics
                        val pageId = conversationId.pageId
                        val screenName = ScreenName.Dialog.toScreenNameParam()
                        analytics.track(ActionSheet.UnassignEvent(pageId.toAccountIdParam(), screenName))
                        val actions = viewModel.actions
                        val action = ConversationRef(conversationId)
                        // tryEmit is the non-suspending emit, which invoke needs because it is not
                        // a suspend function.
                        actions.events.tryEmit(action)
                    }
                }
                fragment.dismiss()
                Unit
            }
            1 -> findOwner(fragment.parentFragment, SwitchMapper(3))
            2 -> fragment.factory
            else -> fragment.factory
        }
    }
}
