/*
 * Holds the state of the keyword rule editor. It runs two pipelines. One starts from pageIdChannel
 * and the other from keywordChannel, and each chain of lambdas ends in an error handler. A third
 * subscription turns the indexed stateFlow into screen updates through BuildKeywordScreenLambda.
 * On creation it records the starting condition and keyword list. Back presses compare the current
 * state with that snapshot to decide between leaving the screen and asking the user to discard
 * changes.
 */
package app.automations.ui

import androidx.lifecycle.j0_2
import androidx.lifecycle.x0_2
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.chat.compose.DispatchFlow
import app.channels.events.NavigationAction
import app.channels.events.ShowAlertDialogAction
import app.common.util.AppHelpers
import app.compose.support.ConsumableEvent
import app.inbox.UserStorage
import app.keyword.KeywordDataSource
import app.keyword.KeywordFetchParams
import app.keyword.KeywordSaveHolder
import keywords.EditKeywordScreenState
import app.marketing.MarketingAnalytics
import app.ui.screens.MappedFlow2
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordAction
import lanvinia.SwitchingFlow
import app.flow8.a2_2
import kotlin.collections.IndexedValue

class KeywordEditViewModel(
    val pageId: Page.Id,
    private val ruleId: Long?,
    private val channelId: ChannelId,
    private val mode: EditMode,
    private val pageConfig: KeywordSaveHolder,
    internal val keywordsRepository: KeywordDataSource,
    userStorage: UserStorage,
    val analytics: AnalyticsTracker,
    marketingAnalytics: MarketingAnalytics
) : BaseViewModel() {

    /**
     * Carries one-time screen events wrapped in ConsumableEvent, such as the discard dialog
     * request. Screens observe these through events.
     */
    private val mutableEvents = j0_2()
    val events: j0_2 = mutableEvents
    /**
     * Input of the first pipeline in init. Values sent here pass through CollectKeywordFlowLambda
     * and SetKeywordSavingLambda before reaching NavigateToEditStepLambda.
     */
    private val pageIdChannel = e_2.d()
    /**
     * Input of the second pipeline in init. A KeywordFetchParams sent here is handled by
     * CollectItemsLambda, ShowEffectLambda and then ApplyKeywordRuleLambda.
     */
    private val keywordChannel = e_2.d()

    // Screen state, indexed so that each update is distinct
    internal val stateFlow =
        a2_2.c(IndexedValue(0, EditKeywordScreenState.INITIAL))

    private val updates = j0_2()
    val updateEvents: j0_2 = updates
    /**
     * Starting snapshot that onBackPressed compares against. It is set once in init and is public
     * and mutable.
     */
    var initialCondition: KeywordConditionBo
    var initialKeywords: List<*>
    val isEditMode: Boolean
        get() = mode == EditMode.EDIT

    init {
        // Chains the pageIdChannel stages with 500L between the collect and saving steps. Failures
        // from any stage go to HandleKeywordErrorLambda.
        a2_2.z(
            BaseViewModel.handleErrors(
                this,

                AppHelpers.mapFlowLatest(
                    NavigateToEditStepLambda(
                        this, null
                    ),
                    AppHelpers.transformFlow(
                        e_2.v(
                            a2_2.w(
                                CollectKeywordFlowLambda(
                                    this, null
                                ), pageIdChannel
                            ), 500L
                        ),
                        SetKeywordSavingLambda(
                            this, null
                        )
                    )
                )
                ,

                HandleKeywordErrorLambda(
                    this, null
                )

            ),

            x0_2.j(
                this
            )
        )
        // Mirrors the first pipeline for keywordChannel, and its failures go to HandleErrorLambda.
        a2_2.z(
            BaseViewModel.handleErrors(
                this, AppHelpers.mapFlowLatest(
                    ApplyKeywordRuleLambda(
                        this, null
                    ),

                    AppHelpers.transformFlow(
                        e_2.v(
                            a2_2.w(
                                CollectItemsLambda(
                                    this, null
                                ), keywordChannel
                            ), 500L
                        )

                        ,

                        ShowEffectLambda(
                            this, null
                        )

                    ),

                ),

                HandleErrorLambda(this, null)
            ),

            x0_2.j(
                this
            )
        )
        val buildKeywordScreenLambda = BuildKeywordScreenLambda(this, null)
        // Subscribes the screen builder to stateFlow so that each new indexed state produces a
        // screen update.
        a2_2.z(
            DispatchFlow(
                MappedFlow2(
                    SwitchingFlow(
                        stateFlow,
                        3
                    ),
                    11
                ),
                buildKeywordScreenLambda,
                17
            ), x0_2.j(
                this
            )
        )
        // The snapshot is taken before the fetch request below is sent. A rule loaded later
        // therefore does not become part of the baseline.
        initialCondition = (e_2.n(stateFlow) as EditKeywordScreenState).condition
        initialKeywords = (e_2.n(stateFlow) as EditKeywordScreenState).keywords
        // In edit mode the rule is requested by page and rule id. In creation mode the state is
        // reset to INITIAL instead.
        if (ruleId != null) {
            keywordChannel.l(KeywordFetchParams(pageId, ruleId))
        } else {
            e_2.u(stateFlow, EditKeywordScreenState.INITIAL)
        }
    }

    /**
     * Compares the current condition and keyword list with the snapshot using equality. For
     * example, keywords that change from an empty list to ["hi"] lead to ShowDiscardDialog, while
     * no edits lead to default navigation. It always returns false, which also passes through the
     * fragment action's kind 1.
     */
    fun onBackPressed(): Boolean {
        val state = e_2.n(stateFlow) as EditKeywordScreenState
        if (state.condition == initialCondition && state.keywords == initialKeywords) {
            mapsContext.getRenderer(NavigationAction.DEFAULT)
        } else {
            val action = EditKeywordAction.ShowDiscardDialog
            val event = ConsumableEvent(action)
            mutableEvents.k(event)
        }
        return false
    }

    /**
     * Shows an alert tagged "dialog_forbidden". Its title and message come from the
     * forbidden-request strings, and its button uses the confirm string.
     */
    fun showForbiddenDialog() {
        val action = ShowAlertDialogAction(
            "dialog_forbidden",
            AlertDialogParams(
                TextViewBinder.formatResource(
                    R.string.dialog_forbidden_request_title
                ), TextViewBinder.formatResource(
                    R.string.dialog_forbidden_request_message
                ), TextViewBinder.formatResource(
                    R.string.mtrl_picker_confirm
                )
            )
        )
        mapsContext.getRenderer(action)
    }

}
