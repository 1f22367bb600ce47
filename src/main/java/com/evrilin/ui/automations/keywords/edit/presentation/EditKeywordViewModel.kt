/*
 * Holds the state of the keyword rule editor and runs its fetch and save requests. The fragment
 * must fill the lateinit fields (mode, ids, condition, keywords, baseline edition) before anything
 * else uses them, because both flows and addKeyword read them directly. Requests arrive through
 * two shared flows that are debounced and restarted by newer input. Results go to LiveData that
 * the fragment renders. keywords is mutated in place here and by the fragment's chip removal, and
 * onBackPressed compares it with latestKeywordEdition to detect unsaved changes.
 */
package com.evrilin.ui.automations.keywords.edit.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.ui.automations.keywords.edit.domain.GetKeywordRuleUC
import com.evrilin.ui.automations.keywords.edit.domain.SaveKeywordUC
import com.evrilin.common.navigation.action.GlobalNavigationAction.Back as NavigateBack
import com.evrilin.common.navigation.action.GlobalNavigationAction.ShowAlertDialog as ShowAlertDialogAction
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.ui.automations.common.domain.EditMode
import com.mobile.analytics.generated.EditKeywords
import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo
import com.evrilin.ui.automations.keywords.edit.presentation.vs.KeywordEdition
import com.evrilin.ui.automations.keywords.edit.presentation.vs.KeywordRuleVs
import com.evrilin.ui.automations.keywords.edit.presentation.vs.KeywordsCountVs
import com.evrilin.ui.automations.keywords.edit.presentation.vs.NextActionVs
import com.evrilin.domain.entity.onContentData
import kotlinx.coroutines.FlowPreview
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.util.Event
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import com.evrilin.data.prefs.ConfigPrefs
import com.mobile.analytics.Analytics
import javax.inject.Inject
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.ui.automations.keywords.trackEditKeywordsClosed

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class EditKeywordViewModel @Inject constructor(
        private val keywordSaveHolder: SaveKeywordUC,
        private val keywordFetch: GetKeywordRuleUC,
        featureToggles: ConfigPrefs,
        private val analytics: Analytics,
        marketingAnalytics: MarketingAnalytics,
) : BaseViewModel() {

    internal val keywordsStateLive = MutableLiveData<KeywordRuleVs>()
    internal val keywordsState: LiveData<KeywordRuleVs> = keywordsStateLive
    val loadingLive = MutableLiveData<Boolean>()
    val errorLive = MutableLiveData<TextValue?>()
    val error: LiveData<TextValue?> = errorLive
    /**
     * A null value means the screen has not been set up yet; the fragment uses this to run its
     * one-time setup.
     */
    internal val nextActionLive = MutableLiveData<NextActionVs?>()
    internal val nextAction: LiveData<NextActionVs?> = nextActionLive
    internal val textErrorLive = MutableLiveData<KeywordsCountVs>()
    internal val textError: LiveData<KeywordsCountVs> = textErrorLive
    val actionsLive = MutableLiveData<Event<EditKeywordAction>>()
    val actions: LiveData<Event<EditKeywordAction>> = actionsLive

    val saveRequests: MutableSharedFlow<Unit> = ConflatedSharedFlow()
    val fetchRequests: MutableSharedFlow<GetKeywordRuleUC.Params> = ConflatedSharedFlow()

    lateinit var editMode: EditMode
    lateinit var pageId: Page.Id
    var ruleId: Long? = null
    lateinit var channelId: ChannelId

    val isEditMode: Boolean
        get() = editMode == EditMode.EDIT
    /**
     * Baseline of the last loaded or initial rule; it holds its own copy of the keywords.
     */
    internal lateinit var latestKeywordEdition: KeywordEdition
    /**
     * Newest keyword first; this same list is shared with the fragment's chip removal.
     */
    lateinit var keywords: ArrayList<String>
    lateinit var condition: KeywordConditionBo

    init {
        // Progress appears on every tap, but only a request followed by 500 ms without another tap
        // reaches the save. A newer one cancels a save still running.
        saveRequests.onEach { nextActionLive.value = nextActionLive.value?.copy(isProgress = true) }
                .debounce(500L)
                .transformLatest {
                    // The ids and a copy of the current keywords are read at save time, not when
                    // the tap happens.
                    emitAll(keywordSaveHolder(SaveKeywordUC.Params(pageId, ruleId, channelId, listOf(KeywordRuleBo(condition, ArrayList(keywords))))))
                }.onStart { loadingLive.value = false }
                .onContentData {
                    // Progress is cleared whether the save succeeds or fails; only the success
                    // branch navigates back.
                    nextActionLive.value = nextActionLive.value?.copy(isProgress = false)
                    dispatchNavigation(NavigateBack)
                }
                .onContentError { nextActionLive.value = nextActionLive.value?.copy(isProgress = false) }
                .launchIn(viewModelScope)

        // Loading shows at once, and the fetch runs only after 500 ms without another request.
        fetchRequests.onEach { loadingLive.value = true }
                .debounce(500L)
                .transformLatest { request -> emitAll(keywordFetch(request)) }
                .onStart { errorLive.value = null }
                .onContentData { keyword ->
                    val rule = keyword.keywordRules.first()
                    // Only the first rule of the result is used.
                    condition = rule.condition
                    keywords = ArrayList(rule.keywords)
                    // The loaded rule becomes the new baseline, again as its own copy so later
                    // edits don't change it.
                    latestKeywordEdition = KeywordEdition(condition, ArrayList(keywords))
                    keywordsStateLive.value = KeywordRuleVs(keywords, condition.toVs())
                    // The button is enabled only when the loaded rule has keywords.
                    nextActionLive.value = nextActionLive.value?.copy(isEnabled = keywords.isNotEmpty())
                    loadingLive.value = false
                }
                .onContentError { loadingLive.value = false }
                .launchIn(viewModelScope)
    }

    fun addKeyword(keyword: String) {
        analytics.track(
                EditKeywords.KeywordAdd.ClickedEvent(
                        pageId.toAccountIdParam(),
                        isEditMode.toIsEditParam()
                )
        )
        // The size is read before any insert, so the zero check below detects the first keyword.
        val itemsCount = keywords.size
        val indexOfKeyword = keywords.indexOf(keyword)
        when {
            // An existing keyword moves to the front. For example, in ["a","b","c"], adding "c"
            // gives ["c","a","b"], and the fragment moves the chip from 2 to 0.
            indexOfKeyword > 0 -> {
                keywords.removeAt(indexOfKeyword)
                keywords.add(0, keyword)
                val helperCountError = EditKeywordAction.AddAndRemove(keyword, indexOfKeyword, 0)

                actionsLive.value = Event(helperCountError)
            }
            // Adding the keyword that is already first changes nothing.
            indexOfKeyword == 0 -> Unit
            // Duplicates are handled above, so an existing keyword can still move at the limit; a
            // new one is refused only when the size is exactly 10.
            itemsCount == 10 -> {
                textErrorLive.value = KeywordsCountVs(
                        label = TextViewBinder.formatResource(R.string.edit_keyword_text_helper_count_limitation),
                        limitReached = true
                )
            }
            else -> {
                keywords.add(0, keyword)
                val keywordAdd = EditKeywordAction.Add(keyword = keyword, index = 0)
                actionsLive.value = Event(keywordAdd)

                // Going from zero to one keyword enables the button.
                if (itemsCount == 0) {
                    nextActionLive.value = nextActionLive.value?.copy(isEnabled = true)
                }
            }
        }
    }

    fun onBackPressed(): Boolean {
        val latest = latestKeywordEdition
        // The ArrayList comparison checks order, so moving a keyword to the front also counts as a
        // change. For example, a baseline of ["a","b"] against ["b","a"] shows the discard dialog.
        if (latest.condition == condition && latest.keywords == keywords) {
            dispatchNavigation(NavigateBack)
            analytics.trackEditKeywordsClosed(pageId, isEditMode)
        } else {
            actionsLive.value = Event(EditKeywordAction.ShowDiscardDialog)
        }
        // The press is reported as handled in both branches.
        return true
    }

    fun showForbiddenDialog() {
        // The dialog is tagged "dialog_forbidden" and built from a title, a message and a confirm
        // label.
        dispatchNavigation(
                ShowAlertDialogAction(
                        "dialog_forbidden",
                        AlertDialogParams(
                                TextViewBinder.formatResource(R.string.dialog_forbidden_request_title),
                                TextViewBinder.formatResource(R.string.dialog_forbidden_request_message),
                                TextViewBinder.formatResource(R.string.mtrl_picker_confirm)
                        )
                )
        )
    }

}
