/*
 * Drives the screen that edits a feed-comment trigger. The trigger being edited and the validation
 * errors live in two state flows owned here. Delegates for covered area, comment keywords, saving
 * and pro status get the update functions of those flows, so they change the shared state instead
 * of holding their own copies. Their flows are combined with pro status into one view state. Apply
 * runs every validator before saving, and back compares the current trigger with `params.trigger`
 * to decide whether to ask about discarding changes.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.isPro
import com.evrilin.domain.usecase.observe.ObserveProStatusUC
import com.evrilin.kotlin.ex.combine
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsCallbacks
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaCallbacks
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CommentContainsValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerApplyClicked
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerClosed
import com.evrilin.ui.automations.fennoza.trigger.instagram.trackCommentsTriggerOpened
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCommentContainsViewModelDelegate
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCoveredAreaViewModelDelegate
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerSaveViewModelDelegate
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerValidator
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProDialogActionCallbacks
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProViewModelDelegate
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class CommentsTriggerViewModel @AssistedInject constructor(
    @Assisted private val params: CommentsTriggerParams,
    private val mapper: CommentsTriggerMapper,
    private val observeProStatusUC: ObserveProStatusUC,
    private val analytics: Analytics,
    private val marketingAnalytics: MarketingAnalytics,
    coveredAreaDelegateFactory: CommentsTriggerCoveredAreaViewModelDelegate.Factory,
    commentContDelegateFactory: CommentsTriggerCommentContainsViewModelDelegate.Factory,
    saveDelegateFactory: CommentsTriggerSaveViewModelDelegate.Factory,
    proDelegateFactory: CommentsTriggerProViewModelDelegate.Factory,
    commentContainsValidator: CommentContainsValidator,
    coveredAreaValidatorFactory: CoveredAreaValidator.Factory,
) : BaseViewModel(), CommentsTriggerActionCallbacks {

    /**
     * Starts as the trigger from params. `params.trigger` itself stays the baseline that
     * `isChanged` compares against.
     */
    private val trigger = MutableStateFlow(params.trigger)
    /**
     * Errors collect here from the delegates and from `validate`. `validate` adds to the existing
     * set and never replaces it.
     */
    private val validationResult = MutableStateFlow(setOf<ValidationError>())

    /**
     * Started eagerly with `false`, so the page counts as not pro until the first status arrives,
     * and pro labels show in the meantime.
     */
    private val isPro = observeProStatusUC(params.pageId)
        .map { it.isPro() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Declared before `saveDelegate` because the save delegate takes it as a dependency.
     */
    private val proDelegate = proDelegateFactory.create(
        pageId = params.pageId,
        dispatchNavigation = ::dispatchNavigation
    )

    /**
     * `flowNs` is set only for the `Edit` params variant and is null otherwise. `isPro` is passed
     * as a getter, so the delegate reads the current pro value each time it calls it.
     */
    private val coveredAreaDelegate = coveredAreaDelegateFactory.create(
        params = CommentsTriggerCoveredAreaViewModelDelegate.Params(
            pageId = params.pageId,
            editMode = params.editMode,
            flowNs = (params as? CommentsTriggerParams.Edit)?.flowNs,
            selectedPostId = params.trigger.postData?.id
        ),
        isPro = isPro::value,
        viewModelScope = viewModelScope,
        updateValidationResult = validationResult::update,
        updateTrigger = trigger::update
    )

    /**
     * The keywords are copied into a new mutable list, so delegate edits never reach
     * `params.trigger`, which must keep the original values.
     */
    private val commentContainsDelegate = commentContDelegateFactory.create(
        pageId = params.pageId,
        editMode = params.editMode,
        includedKeywords = params.trigger.includedKeywords.toMutableList(),
        updateValidationResult = validationResult::update,
        updateTrigger = trigger::update
    )

    private val saveDelegate = saveDelegateFactory.create(
        params = params,
        viewModelScope = viewModelScope,
        dispatchNavigation = ::dispatchNavigation,
        proDelegate = proDelegate
    )

    /**
     * Both delegates serve as validators. `validate` gathers errors from each in list order, and
     * `isChanged` is true as soon as any of them reports a change.
     */
    private val validators: List<CommentsTriggerValidator> = listOf(
        coveredAreaDelegate,
        commentContainsDelegate
    )

    /**
     * Remaps on every emission of any of the six flows and recomputes `isTriggerChanged` each
     * time. `showProLabels` is the negation of pro status, so `pro = false` gives `showProLabels =
     * true`. `Idle` is the value before the first combined emission.
     */
    val state: StateFlow<CommentsTriggerVs> = combine(
        trigger,
        coveredAreaDelegate.posts,
        commentContainsDelegate.selection,
        validationResult,
        saveDelegate.isInProgress,
        isPro
    ) { comment, bo, selection, set, inProgress, pro ->
        mapper.mapVs(
            trigger = comment,
            posts = bo,
            commentContainsSelection = selection,
            validationResult = set,
            isSavingInProgress = inProgress,
            isTriggerChanged = isChanged(comment),
            showProLabels = !pro,
            editMode = params.editMode
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, CommentsTriggerVs.Idle)

    // Routes UI callbacks to this view model and its delegates
    val callbacks: CommentsTriggerCallbacks = object :
        CommentsTriggerCallbacks,
        CommentsTriggerActionCallbacks by this,
        CoveredAreaCallbacks by coveredAreaDelegate,
        CommentContainsCallbacks by commentContainsDelegate,
        CommentsTriggerProDialogActionCallbacks by proDelegate {}

    /**
     * Sends the opened event once per view model instance.
     */
    init {
        analytics.trackCommentsTriggerOpened(
            pageId = params.pageId,
            isEdit = params.editMode == EditMode.EDIT
        )
    }

    /**
     * When the trigger has changed, only the discard dialog is shown and no close event is sent.
     * That event is sent in `onDiscardChangesResult` if the user accepts.
     */
    override fun onBackClick() {
        val action: GlobalNavigationAction = if (isChanged(trigger.value)) {
            GlobalNavigationAction.ShowAlertDialog.discardChangesDialog()
        } else {
            analytics.trackCommentsTriggerClosed(
                pageId = params.pageId,
                isEdit = params.editMode == EditMode.EDIT
            )
            GlobalNavigationAction.Back
        }
        dispatchNavigation(action)
    }

    /**
     * The apply event is sent before validation, so it is recorded even when saving does not
     * start.
     */
    override fun onApplyClick() {
        analytics.trackCommentsTriggerApplyClicked(
            pageId = params.pageId,
            isEdit = params.editMode == EditMode.EDIT
        )
        val trigger = trigger.value
        // Saving starts only when no validator returned an error.
        if (validate(trigger)) {
            saveDelegate.saveTrigger(trigger)
        }
    }

    /**
     * Any result other than `Accept` keeps the screen open with the edited trigger intact.
     */
    fun onDiscardChangesResult(action: DiscardChangesAction) {
        if (action == DiscardChangesAction.Accept) {
            analytics.trackCommentsTriggerClosed(
                pageId = params.pageId,
                isEdit = params.editMode == EditMode.EDIT
            )
            dispatchNavigation(GlobalNavigationAction.Back)
        }
    }

    /**
     * Flattens the error lists of all validators. For example, one covered-area error and two
     * keyword errors add three errors to `validationResult`, pass them to the pro delegate and
     * return false.
     */
    private fun validate(trigger: FlowTrigger.FeedComment): Boolean {
        val errors = validators.map { it.validate(trigger) }.flatten()
        if (errors.isNotEmpty()) {
            validationResult.update { it + errors }
            proDelegate.onValidationErrors(errors)
            return false
        }
        return true
    }

    /**
     * Compares against the trigger the screen was opened with, not against the last saved value.
     */
    private fun isChanged(trigger: FlowTrigger.FeedComment): Boolean {
        val originalTrigger = this.params.trigger
        return validators.any { it.isChanged(originalTrigger, trigger) }
    }

    /**
     * Only the params are supplied at creation; every other constructor dependency comes from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: CommentsTriggerParams): CommentsTriggerViewModel
    }
}
