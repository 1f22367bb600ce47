/*
 * Turns user answers about an AI-assigned conversation label into repository requests and
 * snackbars. Each click first records an analytics event, then launches the repository flow in the
 * supplied coroutine scope. Success and error results both become navigation actions sent through
 * dispatchNavigation. A "remove" answer shows a snackbar whose undo action carries the same
 * message and label ids. onAiLabelUndoRemoveActionClick accepts that action type and asks the
 * repository to undo the rejection.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.delegate

import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValueResource2
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentError
import com.evrilin.ex.toStringForSnack
import com.evrilin.R
import com.evrilin.timber.Timber
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository
import com.evrilin.ui.livechat.conversation.base.presentation.AiLabelUndoRemoveAction
import com.evrilin.ui.livechat.conversation.base.presentation.trackAiLabelFeedbackAnswerClicked
import com.evrilin.ui.livechat.conversation.base.presentation.trackAiLabelFeedbackUndoClicked
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.AiLabelFeedbackCallbacks
import com.mobile.analytics.Analytics

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn

class AiLabelFeedbackDelegate @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    @Assisted private val userId: User.Id,
    @Assisted private val coroutineScope: CoroutineScope,
    @Assisted private val dispatchNavigation: (GlobalNavigationAction) -> Unit,
    labelsRepositoryFactory: ConversationLabelsRepository.Factory,
    private val analytics: Analytics,
) : AiLabelFeedbackCallbacks {

    /**
     * Built once from the page id given at construction, so every request this delegate makes
     * targets that page.
     */
    private val labelsRepository = labelsRepositoryFactory.create(pageId)

    /**
     * Positive answer: on success the user sees a plain confirmation snackbar with no action.
     */
    override fun onGoodClick(messageId: Long, labelId: Long) {
        submitAiFeedback(
            messageId = Message.Id(messageId),
            labelId = ConversationLabelBo.Id(labelId),
            isGood = true,
            onSuccess = {
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(R.string.sys_message_ai_label_feedback_good_snackbar.toTextValueResource())
                )
            }
        )
    }

    /**
     * Negative answer: on success the snackbar offers undo, packing the raw Long ids into
     * AiLabelUndoRemoveAction, e.g. messageId 5 and labelId 9 become AiLabelUndoRemoveAction(5, 9)
     * and later Message.Id(5) and ConversationLabelBo.Id(9).
     */
    override fun onRemoveClick(messageId: Long, labelId: Long) {
        submitAiFeedback(
            messageId = Message.Id(messageId),
            labelId = ConversationLabelBo.Id(labelId),
            isGood = false,
            onSuccess = {
                dispatchNavigation(
                    GlobalNavigationAction.SnackbarWithAction(
                        text = R.string.sys_message_ai_label_feedback_remove_snackbar.toTextValueResource2(),
                        actionText = R.string.action_undo.toTextValueResource2(),
                        action = AiLabelUndoRemoveAction(messageId, labelId)
                    )
                )
            }
        )
    }

    /**
     * Shared path for both answers. Analytics is tracked before the request, so it is recorded
     * whatever the outcome. launchIn collects the flow as a job in coroutineScope, so cancelling
     * that scope also stops these handlers. onSuccess runs on each content-data emission.
     */
    private fun submitAiFeedback(
        messageId: Message.Id,
        labelId: ConversationLabelBo.Id,
        isGood: Boolean,
        onSuccess: () -> Unit
    ) {
        analytics.trackAiLabelFeedbackAnswerClicked(pageId, labelId, messageId, isGood)
        labelsRepository.submitAiFeedbackAnswer(userId, labelId, messageId, isGood)
            .onContentData { onSuccess() }
            .onContentError {
                // Failures are logged and also shown to the user as a snackbar built from the
                // throwable.
                Timber.w(it, "Failed to submit AI feedback answer")
                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
            }
            .launchIn(coroutineScope)
    }

    /**
     * Rebuilds the typed ids from the snackbar action, tracks the undo, and reports only failures:
     * a successful undo dispatches nothing.
     */
    fun onAiLabelUndoRemoveActionClick(action: AiLabelUndoRemoveAction) {
        val labelId = ConversationLabelBo.Id(action.labelId)
        val messageId = Message.Id(action.messageId)
        analytics.trackAiLabelFeedbackUndoClicked(pageId, labelId, messageId)
        labelsRepository.undoRejectLabelledByAi(userId, labelId, messageId)
            .onContentError {
                Timber.w(it, "Failed to undo reject labelled by AI")
                dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
            }
            .launchIn(coroutineScope)
    }

    /**
     * Supplies the per-screen values, while the repository factory and analytics come from the
     * dependency graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            pageId: Page.Id,
            userId: User.Id,
            coroutineScope: CoroutineScope,
            dispatchNavigation: (GlobalNavigationAction) -> Unit
        ): AiLabelFeedbackDelegate
    }
}
