/*
 * Builds and runs the keyword fetch and save flows, and applies the values they hand back to the
 * shared state of the view model. Branches 0 and 3 wrap a FetchKeywordFlow or a SaveKeywordFlow in
 * a DelegatingFlow and run it on the dispatcher of dialogs or sender. Branch 4 loads a KeywordBo
 * into keywords, condition, latestKeywordEdition, actionsLive and conditionLive. Branch 1 takes a
 * FlowAndRule, records ruleId and posts a navigation command. Branch 2 and the else branch turn a
 * Throwable into a dialog, a navigation or a message.
 */
package app.keywords

import api.error.ForbiddenException
import collectionutil.ListUtils
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordViewModel
import coroutineutil.FlowExtensions
import emptystate.EmptyViewStateMapper
import errors.ErrorReporter2
import app.channels.events.BackWithResultAction
import app.channels.events.DeeplinkAction
import app.channels.events.ProRequiredNavigation
import app.channels.events.SnackbarAction
import flowrule.FlowAndRule
import app.fennoza.DelegatingFlow
import app.keyword2.EmptyError
import app.keyword2.KeywordBo
import app.keyword.edition.KeywordEdition
import app.keyword.edition.KeywordRuleVs
import app.keyword.edition.NextActionState
import app.keyword.FetchKeywordFlow
import app.keyword.KeywordFetchParams
import app.keyword.KeywordSaveParams
import app.keyword.SaveKeywordFlow
import app.ui.result2.Data
import app.ui.result2.Error
import navigation.Destinations

/**
 * Suspend callbacks of [EditKeywordViewModel]; [branch] selects loading, saving or their results.
 */
class EditKeywordFlowLambda(
    val presenter: EditKeywordViewModel,
    val branch: Int,
) : suspend (Any?) -> Any? {
    /**
     * Casts result to the type its branch expects, so a value that does not fit the branch throws
     * ClassCastException. Branches 0 and 3 return the flow built by runOn without collecting it,
     * and the other branches return Unit.
     */
    private fun complete(result: Any?): Any? {
        when (branch) {
            1 -> {
                return run {
                    result as FlowAndRule

                    val rule = result.rule
                    val flow = result.flow
                    // ruleId is written before the edit mode is checked, so it is updated even
                    // when no command is posted.
                    presenter.ruleId = rule.id
                    // CREATION deep-links to the automation host with the saved flow's name and
                    // namespace. EDIT goes back with a keyword trigger built from the rule's id,
                    // enabled flag and keyword rules.
                    val command = when (presenter.editMode) {
                        EditMode.CREATION -> {
                            DeeplinkAction(
                                Destinations.AUTOMATION_HOST,
                                AutomationHostParams.Trigger(
                                    null,
                                    flow.name,
                                    flow.namespace,
                                    presenter.pageId,
                                    presenter.editMode,
                                    "edit_keyword_host_flow",
                                    ScreenName.CreateKeywords,
                                    R.id.live_chat,
                                    false,
                                    null,
                                    768,
                                    null,
                                ),
                                4,
                            )
                        }
                        EditMode.EDIT -> {
                            BackWithResultAction(
                                "edit_keyword",
                                TriggerBo.Keyword(rule.id, rule.isEnabled, rule.keywordRules),
                                null,
                                false,
                                28,
                            )
                        }
                        else -> {
                            // Any other edit mode is reported and ends the branch with Unit, so
                            // nothing is posted.
                            ErrorReporter2.noBranchMatched()
                            return Unit
                        }
                    }

                    // Reached only for CREATION or EDIT, so each such result posts exactly one
                    // command.
                    presenter.eventSink.post(command)
                    Unit
                }
            }
            0 -> {
                return run {
                    // Any value that is not KeywordFetchParams fails here, before any flow is
                    // created.
                    val params = result as KeywordFetchParams

                    FlowExtensions.runOn(
                        DelegatingFlow(
                            FetchKeywordFlow(presenter.dialogs, params, null),
                        ),
                        presenter.dialogs.dispatcher,
                    )
                }
            }
            4 -> {
                return run {
                    val keywordBo = result as KeywordBo
                    // Only the first keyword rule is used. With an empty rule list the keywords
                    // become empty and the condition falls back to EQUALS.
                    val firstRule = ListUtils.firstOrNull(keywordBo.keywordRules) as KeywordRuleBo?

                    presenter.keywords.clear()
                    presenter.keywords.addAll(
                        firstRule?.keywords ?: emptyList(),
                    )
                    presenter.condition = firstRule?.condition ?: KeywordConditionBo.EQUALS
                    // ArrayList copies the keywords, so later edits to presenter.keywords do not
                    // change this edition, while actionsLive gets the live list itself.
                    presenter.latestKeywordEdition = KeywordEdition(
                        presenter.condition,
                        ArrayList(presenter.keywords),
                    )
                    presenter.actionsLive.k(
                        Data(
                            KeywordRuleVs(
                                presenter.keywords,
                                KeywordConditionItems.conditionLabel(presenter.condition),
                            ),
                        ),
                    )
                    // The next action is enabled only when at least one keyword exists and is
                    // never marked in progress here. For example, zero keywords gives
                    // NextActionState(false, false).
                    val actionsStateLiveData = presenter.conditionLive
                    actionsStateLiveData.k(
                        NextActionState(presenter.keywords.size > 0, false),
                    )
                }
            }
            3 -> {
                return run {
                    // Save counterpart of branch 0: runs on the sender's dispatcher and returns
                    // the flow.
                    FlowExtensions.runOn(
                        DelegatingFlow(
                            SaveKeywordFlow(
                                presenter.sender,
                                result as KeywordSaveParams,
                                null,
                            ),
                        ),
                        presenter.sender.dispatcher,
                    )
                }
            }
            2 -> {
                return run {
                    result as Throwable

                    // The next action state is reset before the error is inspected, so the
                    // in-progress state ends for every kind of failure.
                    val messageLiveData = presenter.conditionLive
                    messageLiveData.k(
                        NextActionState(presenter.keywords.size > 0, false),
                    )
                    // ForbiddenException is checked first and shows the dialog. EmptyError leads
                    // to the pro-required screen. Any other error only shows the generic
                    // action-error snackbar.
                    if (result is ForbiddenException) {
                        presenter.showForbiddenDialog()
                        return Unit
                    }
                    if (result is EmptyError) {
                        presenter.eventSink.post(
                            ProRequiredNavigation(BlockReason.BasicBuilder.Automation.Keywords),
                        )
                        return Unit
                    }
                    val formatResource = TextViewBinder.formatResource(
                        R.string.general_action_error_message,
                        arrayOf<Any>(),
                        null,
                        6,
                    )
                    presenter.eventSink.post(SnackbarAction(formatResource))
                    Unit
                }
            }
            else -> {
                return run {
                    // Unlike branch 2, this leaves conditionLive untouched. Errors other than
                    // Forbidden or EmptyError go to actionsLive as an Error built from the empty
                    // view state mapping, not as a snackbar.
                    result as Throwable

                    if (result is ForbiddenException) {
                        presenter.showForbiddenDialog()
                        return Unit
                    }
                    if (result is EmptyError) {
                        presenter.eventSink.post(
                            ProRequiredNavigation(BlockReason.BasicBuilder.Automation.Keywords),
                        )
                        return Unit
                    }
                    presenter.actionsLive.k(
                        Error(
                            EmptyViewStateMapper.toEmptyViewState(result),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Delegates straight to complete, so the suspend form adds no behaviour of its own.
     */
    override suspend fun invoke(value: Any?): Any? = complete(value)
}
