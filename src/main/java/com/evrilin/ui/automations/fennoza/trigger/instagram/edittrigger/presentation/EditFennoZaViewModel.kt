/*
 * Drives a screen that edits an existing comment trigger or creates a new one. The trigger being
 * edited lives in one MutableStateFlow, and every change to it is turned into screen state by
 * getScreenVs. Keyword clicks and the result of post selection update that trigger. Apply either
 * saves it through SaveFennoZaTriggerUC or shows a pro-required dialog, depending on the page pro
 * status collected from observePageUC. The save result clears the loading flag and then navigates:
 * back with the saved trigger in EDIT mode, or into the builder in CREATION mode. On back press,
 * the current trigger is compared with the trigger the screen started from to decide whether to
 * ask about discarding changes.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.prefs.ConfigPrefs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.kotlin.ex.endWith
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.fennoza.trigger.base.domain.FlowForFennoZaBo
import com.evrilin.ui.automations.fennoza.trigger.base.domain.SaveFennoZaTriggerUC
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerApplyClicked
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerClosed
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerKeywordAddClicked
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerKeywordRemoveClicked
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerOpened
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackEditFennoZaExcludedKeywordAddClicked
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackEditFennoZaExcludedKeywordDeleteClicked
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.vs.EditNorvaTorTriggerScreenVs
import com.evrilin.ui.automations.fennoza.trigger.instagram.presentation.createFennoZaTrigger
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain.PostSelectionBo
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostParams
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.keywords.base.domain.KeywordError
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Built through the assisted Factory below, so params is supplied per screen while the use cases
 * and analytics come from injection.
 */
class EditFennoZaViewModel @AssistedInject constructor(
    observePageUC: ObservePageUC,
    private val saveFennoZaTriggerUC: SaveFennoZaTriggerUC,
    private val analytics: Analytics,
    private val marketingAnalytics: MarketingAnalytics,
    private val configPrefs: ConfigPrefs,
    @Assisted private val params: EditNorvaTorTriggerParams,
) : BaseViewModel(), BackPressedViewModelDelegate {

    @AssistedFactory
    interface Factory { fun create(params: EditNorvaTorTriggerParams): EditFennoZaViewModel }

    /**
     * Null until observePageUC first emits, and updated on every later emission; while it is null,
     * onActionClick treats the page as not Pro.
     */
    private var pageStatus: Page.ProStatus? = null

    private val isEdit = params.editMode == EditMode.EDIT
    /**
     * Serves as the starting trigger when params.trigger is null, and as the baseline for unsaved
     * changes in CREATION mode in onBackPressed.
     */
    private val defaultFennoZaTrigger by fastLazy { createFennoZaTrigger(params.triggerSpec) }
    /**
     * The one source of truth for the edited trigger; every edit goes through update on this flow.
     */
    private val trigger = MutableStateFlow(params.trigger ?: defaultFennoZaTrigger)

    /**
     * Set at construction so state has a value before the collector in init runs.
     */
    private val _state = MutableStateFlow(getScreenVs(trigger.value, params.editMode, params.isInitialStep))
    val state: StateFlow<EditNorvaTorTriggerScreenVs> = _state

    init {
        analytics.trackCommentsTriggerOpened(params.pageId, isEdit)

        // Rebuilds the whole screen state on each trigger change, so a keyword error written
        // straight into _state stays only until the next trigger edit.
        trigger.onEach { t ->
            _state.value = getScreenVs(t, params.editMode, params.isInitialStep)
        }.launchIn(viewModelScope)

        // Keeps pageStatus current for onActionClick; the call below starts loading the page for
        // params.pageId.
        observePageUC.observe().onEach { pageStatus = it.proStatus }.launchIn(viewModelScope)
        observePageUC(params.pageId)
    }

    override fun onBackPressed(): Boolean {
        val tr = trigger.value
        // && binds tighter than ||. In EDIT mode the trigger is compared with params.trigger, and
        // otherwise with defaultFennoZaTrigger. For example, adding one keyword while creating
        // makes tr differ from the default, so the discard dialog is shown instead of leaving.
        val action = if (isEdit && tr != params.trigger || !isEdit && tr != defaultFennoZaTrigger) {
            GlobalNavigationAction.ShowAlertDialog.discardChangesDialog()
        } else {
            analytics.trackCommentsTriggerClosed(params.pageId, isEdit)
            GlobalNavigationAction.Back
        }
        // Navigation is always dispatched from here, and the method returns false in both
        // branches.
        dispatchNavigation(action)
        return false
    }

    /**
     * Branches on the value's position. At index 0 nothing happens. At a later index it is moved
     * to the front, so ["a","b","c"] plus "c" becomes ["c","a","b"]. When absent (-1) and the list
     * holds exactly ten entries, only an error is shown; otherwise the list from endWith replaces
     * it.
     */
    fun onAddExcludedKeywordClick(value: String) {
        analytics.trackEditFennoZaExcludedKeywordAddClicked(params.pageId, isEdit)

        val current = trigger.value.excludedKeywords
        val size = current.size
        val index = current.indexOf(value)
        when {
            index > 0 -> {
                val edited = current.toMutableList().apply { removeAt(index); add(0, value) }
                trigger.update { it.copy(excludedKeywords = edited) }
            }
            index != 0 -> {
                if (size == 10) {
                    _state.update {
                        // Only the state is touched here, so the trigger is unchanged and the
                        // error clears on the next trigger edit.
                        it.copy(excludedKeywordsError = toTextValueResource(
                            R.string.instagram_comments_keyword_text_helper_count_limitation))
                    }
                } else {
                    val added = current.endWith(value)
                    trigger.update { it.copy(excludedKeywords = added) }
                }
            }
            else -> {}
        }
    }

    fun onDeleteExcludedKeywordClick(value: String) {
        analytics.trackEditFennoZaExcludedKeywordDeleteClicked(params.pageId, isEdit)
        // remove drops only the first equal entry. If the value is absent, the copied trigger
        // equals the current one, and StateFlow skips equal values, so no state rebuild happens.
        trigger.update { it.copy(excludedKeywords = it.excludedKeywords.toMutableList().apply { remove(value) }) }
    }

    /**
     * Same rules as the excluded list: move an existing value to the front, cap at ten entries, do
     * nothing at index 0. The error goes into includedKeywordsError instead.
     */
    fun onAddIncludedKeywordClick(value: String) {
        analytics.trackCommentsTriggerKeywordAddClicked(params.pageId, isEdit)

        val current = trigger.value.includedKeywords
        val size = current.size
        val index = current.indexOf(value)
        when {
            index > 0 -> {
                val edited = current.toMutableList().apply { removeAt(index); add(0, value) }
                trigger.update { it.copy(includedKeywords = edited) }
            }
            index != 0 -> {
                if (size == 10) {
                    _state.update {
                        it.copy(includedKeywordsError = toTextValueResource(
                            R.string.instagram_comments_keyword_text_helper_count_limitation))
                    }
                } else {
                    val added = current.endWith(value)
                    trigger.update { it.copy(includedKeywords = added) }
                }
            }
            else -> {}
        }
    }

    fun onDeleteIncludedKeywordClick(value: String) {
        analytics.trackCommentsTriggerKeywordRemoveClicked(params.pageId, isEdit)
        trigger.update { it.copy(includedKeywords = it.includedKeywords.toMutableList().apply { remove(value) }) }
    }

    /**
     * A Pro page saves any trigger. Otherwise saving needs a selected post (postData non-null),
     * and any other trigger gets a pro-required dialog chosen by its coveredArea. A still-null
     * pageStatus falls through to the non-Pro checks.
     */
    fun onActionClick() {
        analytics.trackCommentsTriggerApplyClicked(params.pageId, isEdit)
        val tr = trigger.value
        when {
            pageStatus == Page.ProStatus.Pro -> saveTrigger(tr)
            tr.postData != null -> saveTrigger(tr)
            else -> showCoveredAreaNeedProDialog(tr.coveredArea)
        }
    }

    /**
     * Opens the post picker with the tapped post preselected; RESULT_SELECT_POST is the key the
     * picker's result is returned under.
     */
    fun onPostThumbnailClick(postId: String) {
        val params1 = SelectPostParams(
            resultKey = RESULT_SELECT_POST,
            pageId = params.pageId,
            selection = PostSelectionVs.SpecificPost(postId),
        )
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.automationsIgSelectPost, params1))
    }

    /**
     * Only Accept closes the screen; any other action leaves it open with the edits intact.
     */
    fun onDiscardChangesResult(action: DiscardChangesAction) {
        if (action == DiscardChangesAction.Accept) {
            analytics.trackCommentsTriggerClosed(params.pageId, isEdit)
            dispatchNavigation(GlobalNavigationAction.Back)
        }
    }

    fun onSelectPostResult(selection: PostSelectionBo) {
        // Only SpecificPost carries postData, and that is what lets a non-Pro page pass the check
        // in onActionClick. AllPosts and NextPost clear postData.
        val (postData, coveredArea) = when (selection) {
            PostSelectionBo.AllPosts -> null to FlowTrigger.FeedComment.CoveredArea.ALL_POSTS
            PostSelectionBo.NextPost -> null to FlowTrigger.FeedComment.CoveredArea.NEXT_POST
            is PostSelectionBo.SpecificPost -> {
                val post = selection.post
                FlowTrigger.FeedComment.PostData(post.id, post.mediaType, post.mediaUrl, post.timestamp, post.rawData) to
                    FlowTrigger.FeedComment.CoveredArea.SPECIFIC_POST
            }
        }
        // postData and coveredArea are replaced together in one update, so the state is rebuilt
        // once.
        trigger.update { it.copy(postData = postData, coveredArea = coveredArea) }
    }

    /**
     * An id of -1 is sent as a null widgetId. Each content state from the use case goes to its
     * handler below, and the collection runs in viewModelScope.
     */
    private fun saveTrigger(trigger: FlowTrigger.FeedComment) {
        saveFennoZaTriggerUC(
            SaveFennoZaTriggerUC.Params(
                pageId = params.pageId,
                widgetId = trigger.id.takeIf { it != -1L },
                postRawData = trigger.postData?.rawData,
                includeKeywords = trigger.includedKeywords,
                excludeKeywords = trigger.excludedKeywords,
                postCoveredArea = trigger.coveredArea,
            )
        )
            .onContentLoading { onSaveTriggerLoading() }
            .onContentData { onSaveTriggerSuccess(it) }
            .onContentError { onSaveTriggerError(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Marks the apply action busy until the success or error handler clears it.
     */
    private fun onSaveTriggerLoading() {
        _state.update { it.copy(isActionLoading = true) }
    }

    /**
     * EDIT returns the saved trigger to the caller under RESULT_COMMENT_TRIGGER. CREATION copies
     * the saved trigger's fields into a TriggerBo and opens the builder with the saved flow's name
     * and namespace.
     */
    private fun onSaveTriggerSuccess(result: FlowForFennoZaBo) {
        _state.update { it.copy(isActionLoading = false) }
        when (params.editMode) {
            EditMode.EDIT -> {
                val nav = GlobalNavigationAction.BackWithResult(RESULT_COMMENT_TRIGGER, result.fennoZa)
                dispatchNavigation(nav)
            }
            EditMode.CREATION -> {
                val id = result.fennoZa.id
                val flowNs = result.flow.namespace
                val includedKeywords = result.fennoZa.includedKeywords
                val excludedKeywords = result.fennoZa.excludedKeywords
                val channelId = result.fennoZa.channelId
                // The enabled flag comes from isEnabled() on the saved trigger, not from anything
                // edited on this screen.
                val enabled = result.fennoZa.isEnabled()
                val triggerBo = TriggerBo.FennoZa(id, flowNs, includedKeywords, excludedKeywords, channelId, enabled)
                // RESULT_COMMENT_HOST_FLOW is the key under which the opened builder hands its
                // result back.
                val nav = GlobalNavigationAction.Deeplink(
                    GlobalDeeplinks.basicBuilder,
                    AutomationHostParams.Trigger(
                        trigger = triggerBo,
                        flowName = result.flow.name,
                        flowNs = result.flow.namespace,
                        pageId = params.pageId,
                        editMode = params.editMode,
                        resultKey = RESULT_COMMENT_HOST_FLOW,
                        sourceScreen = ScreenName.EditStoryReply,
                        showSuccessScreen = params.showSuccessScreen,
                    ),
                )
                dispatchNavigation(nav)
            }
        }
    }

    /**
     * Checks run in order and the first match wins. Forbidden opens the permissions dialog,
     * NeedPro opens the keywords pro dialog, IOException shows the no-connection snackbar, and
     * anything else shows a generic error snackbar.
     */
    private fun onSaveTriggerError(e: Throwable) {
        _state.update { it.copy(isActionLoading = false) }
        when {
            e is ApiError.Forbidden -> showNotEnoughPermissionsDialog()
            e is KeywordError.NeedPro -> showKeywordsNeedProDialog()
            e is IOException -> dispatchNavigation(GlobalNavigationAction.Snackbar(
                toTextValueResource(R.string.subtitle_empty_view_no_connection)))
            else -> dispatchNavigation(GlobalNavigationAction.Snackbar(
                toTextValueResource(R.string.general_action_error_message)))
        }
    }

    private fun showCoveredAreaNeedProDialog(coveredArea: FlowTrigger.FeedComment.CoveredArea) {
        // ALL_POSTS maps to the AnyPost reason; every other area, including SPECIFIC_POST without
        // postData, maps to NextPost.
        val blockReason: BlockReason = when (coveredArea) {
            FlowTrigger.FeedComment.CoveredArea.ALL_POSTS -> BlockReason.BasicBuilder.Automation.FennoZa.AnyPost
            else -> BlockReason.BasicBuilder.Automation.FennoZa.NextPost
        }
        dispatchNavigation(GlobalNavigationAction.ShowProRequireDialog(blockReason))
    }

    private fun showKeywordsNeedProDialog() {
        dispatchNavigation(GlobalNavigationAction.ShowProRequireDialog(BlockReason.BasicBuilder.Automation.Keywords))
    }

    /**
     * Shown under the RESULT_NOT_ENOUGH_PERMISSIONS key with a single confirm button.
     */
    private fun showNotEnoughPermissionsDialog() {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                key = RESULT_NOT_ENOUGH_PERMISSIONS,
                params = AlertDialogParams(
                    title = toTextValueResource(R.string.dialog_forbidden_request_title),
                    message = toTextValueResource(R.string.dialog_forbidden_request_message),
                    acceptText = toTextValueResource(R.string.mtrl_picker_confirm),
                )
            )
        )
    }

    private companion object {
        /**
         * Keys that tie navigation results and dialogs back to this screen.
         */
        private const val RESULT_SELECT_POST = "select_post_result"
        private const val RESULT_COMMENT_TRIGGER = "result_feed_comment"
        private const val RESULT_COMMENT_HOST_FLOW = "result_feed_comment_host_flow"
        private const val RESULT_NOT_ENOUGH_PERMISSIONS = "dialog_forbidden"
    }
}

// The calls above pass the string id as an argument; the built helper takes it as the receiver.
private fun toTextValueResource(id: Int) = id.toTextValueResource()
