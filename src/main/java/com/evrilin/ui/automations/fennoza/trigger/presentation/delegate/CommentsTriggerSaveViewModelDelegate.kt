/*
 * Saves a feed-comment trigger and reacts to the result. saveTrigger raises isInProgress, builds
 * the use-case params from the page id and trigger fields, and collects the use case's flow in
 * viewModelScope. isInProgress is cleared on either a data or an error emission. On success, the
 * next screen depends on whether the screen params are Create or Edit. On error, the pro delegate
 * shows a dialog or a snackbar is shown.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate

import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentError
import com.evrilin.ex.toStringForSnack
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.fennoza.trigger.base.domain.FlowForFennoZaBo
import com.evrilin.ui.automations.fennoza.trigger.base.domain.toTriggerBo
import com.evrilin.ui.automations.fennoza.trigger.base.domain.SaveFennoZaTriggerUC
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerParams
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProViewModelDelegate
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.keywords.base.domain.KeywordError

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

class CommentsTriggerSaveViewModelDelegate @AssistedInject constructor(
    @Assisted private val params: CommentsTriggerParams,
    @Assisted private val viewModelScope: CoroutineScope,
    @Assisted private val dispatchNavigation: (GlobalNavigationAction) -> Unit,
    @Assisted private val proDelegate: CommentsTriggerProViewModelDelegate,
    private val saveFennoZaTriggerUC: SaveFennoZaTriggerUC,
) {
    /**
     * Set to true when a save starts and back to false by the first data or error result.
     */
    val isInProgress = MutableStateFlow(false)

    fun saveTrigger(trigger: FlowTrigger.FeedComment) {
        isInProgress.value = true
        // Arguments are positional and must keep the order of the Params constructor; the trigger
        // id may be null for a trigger that is not saved yet.
        val uCParams = SaveFennoZaTriggerUC.Params(
            params.pageId,
            trigger.idOrNull(),
            trigger.postData?.rawData,
            trigger.includedKeywords,
            trigger.excludedKeywords,
            trigger.coveredArea
        )
        // Each call starts its own collection in viewModelScope, which lives only as long as that
        // scope.
        saveFennoZaTriggerUC(uCParams)
            .onContentData { flowForTrigger ->
                isInProgress.value = false
                onSaveTriggerSuccess(flowForTrigger)
            }
            .onContentError { e ->
                isInProgress.value = false
                onSaveTriggerError(e)
            }
            .launchIn(viewModelScope)
    }

    private fun onSaveTriggerSuccess(flowForTrigger: FlowForFennoZaBo) {
        // Rebinding params to a local lets the when branches smart-cast it to Create or Edit.
        when (val params = params) {
            is CommentsTriggerParams.Create -> {
                // After creation, opens the host screen by deeplink with the saved trigger, its
                // flow name and namespace, and CREATION mode. The showSuccessScreen flag is passed
                // through from the params.
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.basicBuilder,
                        params = AutomationHostParams.Trigger(
                            trigger = flowForTrigger.toTriggerBo(),
                            flowName = flowForTrigger.flow.name,
                            flowNs = flowForTrigger.flow.namespace,
                            pageId = params.pageId,
                            editMode = EditMode.CREATION,
                            resultKey = "result_feed_comment_host_flow",
                            sourceScreen = ScreenName.EditStoryReply,
                            showSuccessScreen = params.showSuccessScreen
                        )
                    )
                )
            }

            is CommentsTriggerParams.Edit -> {
                // When editing, returns to the previous screen with the saved result under the
                // "result_feed_comment" key.
                dispatchNavigation(
                    GlobalNavigationAction.BackWithResult("result_feed_comment", flowForTrigger.fennoZa)
                )
            }
        }
    }

    /**
     * Forbidden and NeedPro errors each open their own pro dialog; any other error is shown as
     * snackbar text.
     */
    private fun onSaveTriggerError(throwable: Throwable) {
        when (throwable) {
            is ApiError.Forbidden -> proDelegate.showNotEnoughPermissionsDialog()
            is KeywordError.NeedPro -> proDelegate.showKeywordsNeedProDialog()
            else -> dispatchNavigation(GlobalNavigationAction.Snackbar(throwable.toStringForSnack()))
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            params: CommentsTriggerParams,
            viewModelScope: CoroutineScope,
            dispatchNavigation: (GlobalNavigationAction) -> Unit,
            proDelegate: CommentsTriggerProViewModelDelegate
        ): CommentsTriggerSaveViewModelDelegate
    }
}
