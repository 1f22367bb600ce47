/*
 * Backs a screen that creates or edits one keyword automation rule: a condition plus a list of at
 * most ten keywords. User actions change an indexed screen state, and each change after the first
 * is mapped to view state and pushed to the UI. Loading an existing rule and saving go through two
 * request flows. Each flow runs its use case one request at a time and passes loading, data and
 * error results to private handlers. Those handlers update the state, show dialogs or navigate
 * away.
 */
package com.evrilin.ui.automations.keywords.edit.v2.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.prefs.ConfigPrefs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.innerValue
import com.evrilin.kotlin.ex.spread
import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.FlowForKeywordBo
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.keywords.trackEditConditionKeywordsConditionClicked
import com.evrilin.ui.automations.keywords.trackEditKeywordsClosed
import com.evrilin.ui.automations.keywords.trackEditKeywordsConditionClicked
import com.evrilin.ui.automations.keywords.trackEditKeywordsKeywordAddClicked
import com.evrilin.ui.automations.keywords.trackEditKeywordsKeywordDeleteClicked
import com.evrilin.ui.automations.keywords.trackEditKeywordsNextClicked
import com.evrilin.ui.automations.keywords.trackEditKeywordsOpened
import com.evrilin.ui.automations.keywords.base.domain.KeywordBo
import com.evrilin.ui.automations.keywords.base.domain.KeywordError
import com.evrilin.ui.automations.keywords.edit.domain.GetKeywordRuleUC
import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo
import com.evrilin.ui.automations.keywords.edit.domain.SaveKeywordUC
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordAction
import com.evrilin.ui.automations.keywords.edit.presentation.getKeywordConditionCustomMenuItems
import com.evrilin.ui.automations.keywords.edit.v2.domain.EditKeywordErrorBo
import com.evrilin.ui.automations.keywords.edit.v2.domain.EditKeywordScreenState
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The four assisted values come from the caller when the screen opens. The use cases, prefs and
 * analytics are injected. A null ruleId means no rule is loaded and the screen starts from the
 * empty state.
 */
class EditKeywordViewModelV2 @AssistedInject constructor(
    @Assisted val pageId: Page.Id,
    @Assisted val ruleId: Long?,
    @Assisted val channelId: ChannelId,
    @Assisted val editMode: EditMode,
    private val saveKeywordUC: SaveKeywordUC,
    private val getKeywordRuleUC: GetKeywordRuleUC,
    private val configPrefs: ConfigPrefs,
    private val analytics: Analytics,
    private val marketingAnalytics: MarketingAnalytics,
) : BaseViewModel(), BackPressedViewModelDelegate {

    /**
     * The caller supplies only the page, rule id, channel and mode through this factory, and
     * dependency injection supplies the rest.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            pageId: Page.Id,
            ruleId: Long?,
            channelId: ChannelId,
            editMode: EditMode,
        ): EditKeywordViewModelV2
    }

    /**
     * Holds one-off UI actions, such as the discard-changes dialog, wrapped in Event so the UI
     * handles each one once.
     */
    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    /**
     * These are request channels: emitting params into either one starts the matching use case in
     * the pipelines built in init.
     */
    private val saveKeywordFlow = ConflatedSharedFlow<SaveKeywordUC.Params>()
    private val getKeywordFlow = ConflatedSharedFlow<GetKeywordRuleUC.Params>()

    /**
     * The index is a change counter that starts at 0. It lets the render pipeline skip the seed
     * value and keeps two equal states at different indexes distinct.
     */
    private val stateFlow =
        MutableStateFlow(IndexedValue(0, EditKeywordScreenState.Empty))

    /**
     * The view state the UI observes. It is written from stateFlow and also written directly by
     * the load handlers for the loading and error screens.
     */
    private val _state = MutableLiveData<ContentVs2<EditKeywordScreenVs>>()
    val state: LiveData<ContentVs2<EditKeywordScreenVs>> = _state

    /**
     * These hold the snapshot that onBackPressed compares against to decide whether there are
     * unsaved changes.
     */
    private var initialCondition: KeywordConditionBo
    private var initialKeywords: List<String>

    private val isEdit get() = editMode == EditMode.EDIT

    init {
        // flatMapConcat waits for each save to finish before starting the next one. Its results
        // are spread by CONTENT_SPREAD_INTERVAL and then sent to the save handlers.
        saveKeywordFlow.flatMapConcat { param -> saveKeywordUC(param) }
            .spread(CONTENT_SPREAD_INTERVAL)
            .onContentLoading { onSaveKeywordLoading() }
            .onContentData(::onSaveKeywordSuccess)
            .onContentError(block = ::onSaveKeywordError)
            .launchIn(viewModelScope)

        // The load pipeline is built the same way as the save pipeline, but its results go to the
        // get-keyword handlers.
        getKeywordFlow.flatMapConcat { param -> getKeywordRuleUC(param) }
            .spread(CONTENT_SPREAD_INTERVAL)
            .onContentLoading { onGetKeywordLoading() }
            .onContentData(::onGetKeywordSuccess)
            .onContentError(block = ::onGetKeywordError)
            .launchIn(viewModelScope)

        // The initial (index 0) state is skipped; only states set afterwards are rendered
        stateFlow.filter { it.index > 0 }
            .filterNotNull()
            .onEach { content ->
                _state.value = content.value.toVs(editMode)
            }
            .launchIn(viewModelScope)

        // This snapshot is taken from the seed state. When a rule is loaded, onGetKeywordSuccess
        // replaces it with the loaded values.
        initialCondition = stateFlow.innerValue.condition
        initialKeywords = stateFlow.innerValue.keywords

        // An existing rule is requested right away. Otherwise the state is set to the empty value.
        if (ruleId != null) {
            loadKeyword(ruleId)
        } else {
            stateFlow.innerValue = EditKeywordScreenState.Empty
        }
    }

    fun onCreate() {
        analytics.trackEditKeywordsOpened(pageId, isEdit, ScreenName.EditKeyword)
    }

    fun onDestroy() {
        analytics.trackEditKeywordsClosed(pageId, isEdit)
    }

    /**
     * Sends the current condition and keywords as a single-rule list. In creation mode ruleId is
     * null. Analytics is tracked whether or not the save later succeeds.
     */
    fun onActionClicked() {
        val state = stateFlow.innerValue
        saveKeywordFlow.tryEmit(
            SaveKeywordUC.Params(
                pageId = pageId,
                ruleId = ruleId,
                channelId = channelId,
                keywordRules = listOf(
                    KeywordRuleBo(
                        condition = state.condition,
                        keywords = state.keywords
                    )
                )
            )
        )
        analytics.trackEditKeywordsNextClicked(pageId, isEdit)
    }

    /**
     * Opens the custom menu with items built from the current condition. The menu returns its
     * result under RESULT_KEY_CONDITION.
     */
    fun onConditionClicked() {
        val state = stateFlow.innerValue
        dispatchNavigation(
            EditKeywordFragmentV2Directions.navigateToCustomMenu(
                CustomMenuArgs(
                    resultKey = RESULT_KEY_CONDITION,
                    items = getKeywordConditionCustomMenuItems(state.condition)
                )
            ).asNavigationAction()
        )
        analytics.trackEditKeywordsConditionClicked(pageId, isEdit)
    }

    fun onKeywordAddIconClicked(keyword: String) {
        onAddKeyword(keyword)
    }

    /**
     * The delete is tracked even when the keyword is not in the list; in that case nothing else
     * changes.
     */
    fun onKeywordCloseIconClicked(keyword: String) {
        analytics.trackEditKeywordsKeywordDeleteClicked(pageId, isEdit)
        val keywords = stateFlow.innerValue.keywords
        // The limit error can only be set when the list holds MAX_KEYWORDS_COUNT items. So
        // removing one from a full list clears it: 10 keywords with LIMIT_REACHED becomes 9
        // keywords with error NO. Any other error is kept.
        val wasMaxKeywords = keywords.size == MAX_KEYWORDS_COUNT
        val index = keywords.indexOf(keyword)
        if (index >= 0) {
            val modifiedKeywords = keywords.toMutableList()
                .apply { removeAt(index) }

            stateFlow.update {
                it.copy(
                    keywords = modifiedKeywords,
                    error = if (wasMaxKeywords) EditKeywordErrorBo.NO else it.error
                )
            }
        }
    }

    /**
     * The new condition is stored and the index bumps, so the view re-renders even if the same
     * condition is chosen again.
     */
    fun onConditionSelected(condition: KeywordConditionBo) {
        analytics.trackEditConditionKeywordsConditionClicked(pageId, isEdit)
        stateFlow.update { it.copy(condition = condition) }
    }

    /**
     * The condition is compared by identity and the keywords by value. With no changes it
     * navigates back at once; otherwise it asks the user to confirm discarding the edits. Both
     * paths dispatch their own navigation before returning false.
     */
    override fun onBackPressed(): Boolean {
        val state = stateFlow.innerValue
        if (state.condition === initialCondition && state.keywords == initialKeywords) {
            dispatchNavigation(GlobalNavigationAction.Back)
        } else {
            _actions.value = EditKeywordAction.ShowDiscardDialog.asEvent()
        }
        return false
    }

    fun onDiscardChangesConfirmed() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    /**
     * Retries the last load by re-emitting the first replayed params. If no load was ever
     * requested, it does nothing.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        getKeywordFlow.replayCache.firstOrNull()?.let { param ->
            getKeywordFlow.tryEmit(param)
        }
    }

    private fun loadKeyword(ruleId: Long) {
        getKeywordFlow.tryEmit(GetKeywordRuleUC.Params(pageId, ruleId))
    }

    /**
     * The order of the branches matters. A keyword already in the list moves to the front even
     * when the list is full. The limit applies only to new keywords. For example, adding "b" to
     * [a, b, c] gives [b, a, c], adding "a" changes nothing, and adding a new "d" gives [d, a, b,
     * c].
     */
    private fun onAddKeyword(keyword: String) {
        analytics.trackEditKeywordsKeywordAddClicked(pageId, isEdit)
        val keywords = stateFlow.innerValue.keywords
        val wasMaxKeywords = keywords.size == MAX_KEYWORDS_COUNT
        val index = keywords.indexOf(keyword)
        when {
            index > 0 -> {
                val modifiedKeywords = keywords.toMutableList()
                    .apply {
                        removeAt(index)
                        add(0, keyword)
                    }
                stateFlow.update { it.copy(keywords = modifiedKeywords) }
            }
            index == 0 -> {}
            // At ten keywords a new keyword is not added; only the error is set, and the list
            // stays as it was.
            wasMaxKeywords -> stateFlow.update {
                it.copy(
                    error = EditKeywordErrorBo.LIMIT_REACHED
                )
            }
            else -> {
                val modifiedKeywords = keywords.toMutableList()
                    .apply { add(0, keyword) }
                stateFlow.update { it.copy(keywords = modifiedKeywords) }
            }
        }
    }

    /**
     * Sets the progress flag on the action button. The error handler clears it again.
     */
    private fun onSaveKeywordLoading() {
        stateFlow.update { it.copy(actionProgress = true) }
    }

    /**
     * In creation mode it opens the builder deeplink for the flow that was just created. In edit
     * mode it goes back and returns the saved rule as a Keyword trigger under the key
     * "edit_keyword".
     */
    private fun onSaveKeywordSuccess(flow: FlowForKeywordBo) {
        val action = when (editMode) {
            EditMode.CREATION -> GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.basicBuilder,
                params = AutomationHostParams.Trigger(
                    null,
                    flow.flow.name,
                    flow.flow.namespace,
                    pageId,
                    editMode,
                    "edit_keyword_host_flow",
                    ScreenName.CreateKeywords,
                    R.id.live_chat,
                )
            )
            EditMode.EDIT -> GlobalNavigationAction.BackWithResult(
                key = "edit_keyword",
                result = TriggerBo.Keyword(
                    ruleId = flow.keyword.id,
                    isEnabled = flow.keyword.isEnabled,
                    keywordRules = flow.keyword.keywordRules
                )
            )
        }
        dispatchNavigation(action)
    }

    /**
     * Progress is cleared before the error is routed. Permission and plan errors get their own
     * dialogs, and any other error shows a generic snackbar.
     */
    private fun onSaveKeywordError(error: Throwable) {
        stateFlow.update { it.copy(actionProgress = false) }
        when (error) {
            is ApiError.Forbidden -> showNotEnoughPermissionsDialog()
            is KeywordError.NeedPro -> showNeedProDialog()
            else -> dispatchNavigation(
                GlobalNavigationAction.Snackbar(
                    R.string.general_action_error_message.toTextValueResource()
                )
            )
        }
    }

    /**
     * This writes the view state directly, outside stateFlow, so the loading screen appears while
     * the index stays the same.
     */
    private fun onGetKeywordLoading() {
        _state.value = ContentVs2.Loading
    }

    /**
     * Only the first rule of the loaded keyword is used, and an empty rule list makes first()
     * throw NoSuchElementException. The snapshot is reset before the state update, so a freshly
     * loaded rule does not count as unsaved changes.
     */
    private fun onGetKeywordSuccess(keyword: KeywordBo) {
        val rule = keyword.keywordRules.first()

        initialCondition = rule.condition
        initialKeywords = rule.keywords

        stateFlow.update {
            it.copy(
                ruleId = keyword.id,
                condition = rule.condition,
                keywords = rule.keywords
            )
        }
    }

    /**
     * Permission and plan errors open dialogs. Any other error replaces the content with an error
     * empty view, and onEmptyViewButtonClick can re-emit the request from there.
     */
    private fun onGetKeywordError(error: Throwable) {
        when (error) {
            is ApiError.Forbidden -> showNotEnoughPermissionsDialog()
            is KeywordError.NeedPro -> showNeedProDialog()
            else -> _state.value = ContentVs2.Error(error.toEmptyVs2())
        }
    }

    private fun showNeedProDialog() {
        dispatchNavigation(
            GlobalNavigationAction.ShowProRequireDialog(
                blockReason = BlockReason.BasicBuilder.Automation.Keywords,
            )
        )
    }

    private fun showNotEnoughPermissionsDialog() {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                "dialog_forbidden",
                AlertDialogParams(
                    title = R.string.dialog_forbidden_request_title.toTextValueResource(),
                    message = R.string.dialog_forbidden_request_message.toTextValueResource(),
                    acceptText = R.string.mtrl_picker_confirm.toTextValueResource()
                )
            )
        )
    }

    companion object {
        const val RESULT_KEY_CONDITION = "condition"
        const val DIALOG_UPGRADE_TO_PRO = "upgrade_to_pro"

        /**
         * The keyword limit shared by onAddKeyword and onKeywordCloseIconClicked.
         */
        private const val MAX_KEYWORDS_COUNT = 10

        /**
         * The same interval is passed to spread in both the save and load pipelines.
         */
        private const val CONTENT_SPREAD_INTERVAL = 500L
    }
}

// Atomically replaces the screen state and bumps the index so observers see every change
private inline fun MutableStateFlow<IndexedValue<EditKeywordScreenState>>.update(
    transform: (EditKeywordScreenState) -> EditKeywordScreenState
) {
    // This is a compare-and-set loop: if another writer changes the value between the read and the
    // write, it retries with the newer value. So transform may run more than once and must not
    // have side effects. Each success adds one to the index, for example from 3 to 4, so every
    // update emits even when the new state equals the old one.
    while (true) {
        val current = value
        val next = IndexedValue(current.index + 1, transform(current.value))
        if (compareAndSet(current, next)) return
    }
}
