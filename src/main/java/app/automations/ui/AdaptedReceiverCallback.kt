/*
 * Adapts a no-argument Kotlin function reference so that it forwards to a close or back handler on
 * one of several screen view models. The kind value picks both the expected receiver type and the
 * method to call. Two kinds build a BackWithResultAction from the receiver's result key and hand
 * it to the receiver's mapsContext.
 */
package app.automations.ui

import app.channels.events.BackWithResultAction
import automation.cards.TemplatesListViewModel
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsViewModel
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockViewModel
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel
import com.evrilin.ui.livechat.snippet.edit.presentation.SnippetEditViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

class AdaptedReceiverCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which receiver method this reference invokes
    private val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Casts the bound receiver to the type that matches kind, so a receiver of any other type
     * throws ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                (receiver as KeywordEditViewModel).onBackPressed()
            }
            1 -> {
                (receiver as ScheduledMessageEditViewModel).onBackPressed()
            }
            2 -> {
                (receiver as SelectSnippetViewModel).onCancel()
            }
            3 -> {
                val automationPromoViewModel = receiver as AutomationPromoViewModel
                // Returns to the previous screen and passes the promo view model's result back
                // under the key given in its params.
                val action = BackWithResultAction(
                    automationPromoViewModel.params.resultKey,
                    automationPromoViewModel.result
                )
                automationPromoViewModel.mapsContext.getRenderer(action)
            }
            4 -> {
                (receiver as EditStoryReplyViewModel).onBackPressed()
            }
            5 -> {
                (receiver as SnippetEditViewModel).onSaveClick()
            }
            6 -> {
                val templatesListViewModel = receiver as TemplatesListViewModel
                // Same back-with-result path as kind 3, but the value sent back is the templates
                // list's isLoading flag.
                val action = BackWithResultAction(
                    templatesListViewModel.params.resultKey,
                    templatesListViewModel.isLoading
                )
                templatesListViewModel.mapsContext.getRenderer(action)
            }
            7 -> {
                (receiver as ButtonSettingsViewModel).handleClose()
            }
            8 -> {
                (receiver as EditFlowTextBlockViewModel).handleBackPressed()
            }
            else -> {
                (receiver as EditFlowUserInputViewModel).handleBackPress()
            }
        }
    }
}
