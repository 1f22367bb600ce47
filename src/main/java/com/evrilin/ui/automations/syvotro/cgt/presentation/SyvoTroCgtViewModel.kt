/*
 * Runs the editor for a comment-triggered automation config, in either a step-by-step wizard or a
 * single full form. The config being edited lives in a replaying shared flow, and every UI
 * callback rewrites it through tryUpdateLast. Callbacks usually also pick a preview tab and remove
 * the validation error their edit resolves. The init block combines config, validation errors,
 * scroll target, step/action pair, posts, pro status and bottom sheet into a single ContentBo
 * state. Startup branches on the input: edit mode takes or loads an existing automation, while
 * creation mode races the remote config against a stored draft. Closing compares the config with
 * initialConfig to choose between going back and showing a discard dialog.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import androidx.lifecycle.viewModelScope

import com.evrilin.R
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.analytics.marketing.trackFreeTierLimitationClicked
import com.evrilin.analytics.marketing.trackFreeTierLimitationViewed
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isPro
import com.evrilin.domain.entity.flatMapContent
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.combine
import com.evrilin.kotlin.ex.endWith
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.kotlin.ex.value
import com.evrilin.kotlin.ex.getValueOrNull
import com.evrilin.kotlin.ex.setInnerValue
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.automations.base.domain.CommentContainsError
import com.evrilin.ui.automations.base.domain.CoveredAreaError
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.base.domain.LoadIgPostsUC
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroCgtDraftBo
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.domain.updateValue
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CommentContainsValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.DirectMessageValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OpeningMessageValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OtherActionsValidator
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.CollectEmailsError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.DirectMessageError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.FollowUpError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.OpeningMessageError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.PublicReplyMessageError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.RequestFollowError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.StepValidator
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewParams
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewParams.PreviewMode
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramPostVs
import com.mobile.analytics.Analytics

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * params is supplied through the assisted Factory at the end of the class, and every other
 * dependency comes from the graph. The validator dependencies are only used while constructing the
 * fields below, so they are not kept as properties.
 */
class SyvoTroCgtViewModel @AssistedInject constructor(
    @Assisted val params: SyvoTroCgtParams,
    private val loadIgPostsUC: LoadIgPostsUC,
    private val repository: SyvoTroRepository,
    private val appPrefs: AppPrefs,
    private val analytics: Analytics,
    private val marketingAnalytics: MarketingAnalytics,
    observePageUC: ObservePageUC,
    commentContainsValidator: CommentContainsValidator,
    coveredAreaValidatorFactory: CoveredAreaValidator.Factory,
    openingMessageValidator: OpeningMessageValidator,
    directMessageValidator: DirectMessageValidator,
    otherActionsValidatorFactory: OtherActionsValidator.Factory,
) : BaseViewModel(),
    BackPressedViewModelDelegate,
    SyvoTroCgtCallbacks {

    /**
     * Each emitted page id re-runs the remote config load in the chain built by initCreationMode,
     * and retries reuse this path.
     */
    private val loadConfigIntent = ConflatedSharedFlow<Page.Id>()
    /**
     * Carries the page id plus the post id to preselect, which is null when there is none.
     * flatMapConcat runs one loadIgPostsUC flow at a time, in emission order.
     */
    private val loadIgPostsIntent = ConflatedSharedFlow<Pair<Page.Id, String?>>()
    /**
     * Baseline against which "has anything changed" is judged, in onSyvoTroCloseRequested and
     * saveDraft. It is set by initConfig and is taken again after post preselection, so an
     * automatic preselection does not count as a user edit.
     */
    private var initialConfig: SyvoTroConfigCgtBo? = null

    /**
     * Receives the namespace of the automation being edited, or null outside edit mode, and works
     * in viewModelScope.
     */
    private val coveredAreaValidator = coveredAreaValidatorFactory.create(
        pageId = params.pageId,
        coroutineScope = viewModelScope,
        currentAutomationNs = params.input?.automationNamespaceOrNull(),
    )

    private val otherActionsValidator = otherActionsValidatorFactory
        .create(params.pageId, viewModelScope)

    /**
     * A single validator for all sections. validate(config) without a step checks the whole form
     * before preview, and validate(config, step) checks one wizard step on Next.
     */
    private val validator = StepValidator(
        coveredAreaValidator = coveredAreaValidator,
        commentContainsValidator = commentContainsValidator,
        openingMessageValidator = openingMessageValidator,
        directMessageValidator = directMessageValidator,
        otherActionsValidator = otherActionsValidator,
    )

    /**
     * The working config. Every tryUpdateLast on it is a no-op until initConfig has emitted a
     * first value, so edits made before loading finishes are dropped.
     */
    private val config = ConflatedSharedFlow<SyvoTroConfigCgtBo>()
    private var remoteConfig = ConflatedSharedFlow<SyvoTroConfigCgtBo>()
    /**
     * The stored draft, or null when none exists or it failed to load. Emitting null on error lets
     * the combines that take(1) of this flow still proceed.
     */
    private var draftConfig = ConflatedSharedFlow<SyvoTroCgtDraftBo?>()
    /**
     * Errors currently shown. A validation run replaces the whole set, and each edit handler then
     * subtracts only the error kind it can fix.
     */
    private val validationResult = MutableStateFlow<Set<ValidationError>>(setOf())
    /**
     * Target item for scrolling, wrapped in an IndexedValue that starts at index 0 with no item.
     */
    private val itemToScrollTo = MutableStateFlow(IndexedValue<SyvoTroCgtItem?>(0, null))
    /**
     * Starts as Loading and mirrors the latest loadIgPostsUC result, with a Data list converted to
     * ImmutableList.
     */
    private val posts = MutableStateFlow<ContentBo<ImmutableList<IgPostBo>>>(ContentBo.Loading)
    /**
     * A null step means the full form with no wizard. Example: an Automation input gives (null,
     * UpdateAndGoLive). Any other input on first use gives (CoveredArea, Next), and otherwise it
     * gives (null, PreviewAndGoLive).
     */
    private val stepAndAction = MutableStateFlow<Pair<SyvoTroCgtVs.Step?, SyvoTroCgtVs.Action>>(
        when (params.input) {
            is SyvoTroCgtParams.Input.Automation -> {
                null to SyvoTroCgtVs.Action.UpdateAndGoLive
            }
            else -> {
                if (appPrefs.isFirstSyvoTroUse) {
                    SyvoTroCgtVs.Step.CoveredArea to SyvoTroCgtVs.Action.Next
                } else {
                    null to SyvoTroCgtVs.Action.PreviewAndGoLive
                }
            }
        }
    )
    /**
     * Remembers which preview tab matches the section edited last, so the preview opens on it.
     */
    private val previewTabToShow = MutableStateFlow(SyvoTroCgtPreviewTab.POST)
    /**
     * Filled from observePageUC. The first Data state needs both this flow and config to have
     * emitted, because combine waits for every source.
     */
    private val pageStatus = ConflatedSharedFlow<Page.ProStatus>()
    private val bottomSheet = MutableStateFlow<SyvoTroCgtVs.BottomSheet?>(null)
    /**
     * Ensures the opening-DM rationale sheet appears at most once per ViewModel. Later disables go
     * straight to the snackbar path.
     */
    private val openingDmRationaleBottomSheetShown = MutableStateFlow(false)

    /**
     * Stays Loading until the combine below emits. The load chains and onRetryClick also write
     * Loading or Error here directly, and the next combine emission replaces those.
     */
    private val _state = MutableStateFlow<ContentBo<SyvoTroCgtVs>>(ContentBo.Loading)
    val state: StateFlow<ContentBo<SyvoTroCgtVs>> = _state

    /**
     * linkedMapOf keeps insertion order, which follows the form top to bottom, and
     * determineErrorToScrollTo takes the first matching entry. Example: errors
     * {DirectMessageError.EmptyMessage, CoveredAreaError.PostNotSelected} scroll to CoveredArea,
     * because its entry comes first.
     */
    private val errorToItemMap by fastLazy {
        linkedMapOf(
            CoveredAreaError::class to SyvoTroCgtItem.CoveredArea,
            CommentContainsError::class to SyvoTroCgtItem.CommentContains,
            OpeningMessageError::class to SyvoTroCgtItem.OpeningMessage,
            DirectMessageError::class to SyvoTroCgtItem.DirectMessage,
            PublicReplyMessageError::class to SyvoTroCgtItem.PublicReplyMessage,
            CollectEmailsError::class to SyvoTroCgtItem.CollectEmails,
            RequestFollowError::class to SyvoTroCgtItem.RequestFollow,
            FollowUpError::class to SyvoTroCgtItem.FollowUp,
        )
    }

    init {
        // Reports the opening together with whether this is the first use.
        analytics.trackSyvoTroOpened(
            params.pageId,
            appPrefs.isFirstSyvoTroUse,
        )

        // Each change in any of the seven sources rebuilds the whole view state through toVs and
        // publishes it as Data. The lambda's result is unused, since the flow is launched only for
        // this side effect.
        combine(
            config,
            validationResult,
            itemToScrollTo,
            stepAndAction,
            posts,
            pageStatus,
            bottomSheet,
        ) { config, validationResult, itemToScrollTo, stepAndAction, posts, pageStatus, bottomSheet ->
            _state.tryEmit(
                ContentBo.Data(
                    config.toVs(
                        params.type,
                        validationResult,
                        itemToScrollTo,
                        pageStatus.isPro,
                        stepAndAction.first,
                        stepAndAction.second,
                        posts,
                        bottomSheet,
                    )
                )
            )
        }
            .launchIn(viewModelScope)

        // Maps each post-loading result into posts. Loading and Error pass through, and a Data
        // list is wrapped as ImmutableList.
        loadIgPostsIntent
            .flatMapConcat { loadIgPostsUC(it.first, it.second) }
            .onEach { posts ->
                this.posts.value = when (posts) {
                    is ContentBo.Loading -> ContentBo.Loading
                    is ContentBo.Error -> posts
                    is ContentBo.Data -> ContentBo.Data(posts.value.asImmutable())
                }
            }
            .launchIn(viewModelScope)

        // Chooses between the edit path and the creation path from params.input.
        initScreen()

        // Each observed page pushes its pro status, which feeds the isPro flag passed to toVs.
        observePageUC.observe()
            .onEach { page -> pageStatus.tryEmit(page.proStatus) }
            .launchIn(viewModelScope)

        observePageUC(params.pageId)
    }

    /**
     * Resets the scroll target to no item.
     */
    fun onCreate() {
        itemToScrollTo.setInnerValue(null)
    }

    /**
     * Back runs the same close logic as the navigation icon, which either navigates back or shows
     * a discard dialog, and then returns false.
     */
    override fun onBackPressed(): Boolean {
        analytics.trackSyvoTroBackClicked(pageId = params.pageId)
        onSyvoTroCloseRequested()
        return false
    }

    /**
     * Opens the preview without validating and without go-live or update mode.
     */
    override fun onPreviewClick() {
        analytics.trackSyvoTroPreviewClicked(
            pageId = params.pageId,
            step = stepAndAction.value.first,
        )
        navigateToPreview(
            previewMode = PreviewMode.Preview,
            tab = previewTabToShow.value,
        )
    }

    override fun onPreviewAndGoLiveClick() {
        // Validates the whole config, with no step, before going live.
        val errors = validator.validate(config.value)

        analytics.trackSyvoTroPreviewAndGoLiveClicked(
            pageId = params.pageId,
            isFirstSession = appPrefs.isFirstSyvoTroUse,
            isValid = errors.isEmpty(),
        )

        // On errors, reports the blocked reasons, shows the errors and scrolls to the first
        // affected item, and does not navigate.
        if (errors.isNotEmpty()) {
            marketingAnalytics.trackFreeTierLimitationViewed(
                pageId = params.pageId,
                reasons = errors.toSyvoTroBlockReasons(),
            )
            validationResult.tryEmit(errors)
            itemToScrollTo.setInnerValue(determineErrorToScrollTo(errors))
            return
        }

        navigateToPreview(
            previewMode = PreviewMode.GoLive,
            tab = previewTabToShow.value,
        )
    }

    override fun onPreviewAndUpdateClick() {
        val config = config.value
        val errors = validator.validate(config)
        // Outside edit mode there is no namespace, so the handler returns here silently, after
        // validation has already run and before any analytics is sent.
        val namespace = (params.input as? SyvoTroCgtParams.Input.Automation)?.namespace ?: return

        analytics.trackSyvoTroPreviewAndUpdateClicked(
            pageId = params.pageId,
            isValid = errors.isEmpty(),
            namespace = namespace,
        )

        if (errors.isNotEmpty()) {
            marketingAnalytics.trackFreeTierLimitationViewed(
                pageId = params.pageId,
                reasons = errors.toSyvoTroBlockReasons(),
            )
            validationResult.tryEmit(errors)
            itemToScrollTo.setInnerValue(determineErrorToScrollTo(errors))
            return
        }

        navigateToPreview(
            previewMode = PreviewMode.Update(namespace),
            tab = previewTabToShow.value,
        )
    }

    override fun onNextClick() {
        // Only the first three steps advance. With no step, or on OtherActions, the action button
        // is a preview action instead, so Next does nothing.
        when (stepAndAction.value.first) {
            null -> Unit
            SyvoTroCgtVs.Step.CoveredArea -> onCoveredAreaStepNextClick()
            SyvoTroCgtVs.Step.CommentContains -> onCommentContainsStepNextClick()
            SyvoTroCgtVs.Step.Messages -> onMessageStepNextClick()
            SyvoTroCgtVs.Step.OtherActions -> Unit
        }
    }

    override fun onNavigationIconClick() {
        analytics.trackSyvoTroBackClicked(params.pageId)
        onSyvoTroCloseRequested()
    }

    /**
     * Switching to any word keeps the stored keyword list. Only the selection changes, and the
     * preview moves to the comment tab.
     */
    override fun onAnyWordClick() {
        analytics.trackSyvoTroAnyWordSegmentClicked(pageId = params.pageId)
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.COMMENT)
        config.tryUpdateLast { config ->
            config.copy(
                commentContains = config.commentContains.copy(
                    selection = SyvoTroConfigCgtBo.CommentContains.Selection.AnyWord
                )
            )
        }
    }

    override fun onSpecificWordsClick() {
        analytics.trackSyvoTroSpecificWordSegmentClicked(pageId = params.pageId)
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.COMMENT)
        config.tryUpdateLast { config ->
            config.copy(
                commentContains = config.commentContains.copy(
                    selection = SyvoTroConfigCgtBo.CommentContains.Selection.SpecificWords
                )
            )
        }
    }

    /**
     * Keeps each keyword once and moves the most recently added one to the front. Example: with
     * [a, b, c], adding "c" (index 2) gives [c, a, b], adding "a" (index 0) leaves the list as it
     * is, and adding "d" (index -1) gives [a, b, c, d].
     */
    override fun onSpecificWordAddClick(keyword: String) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.COMMENT)
        val config = config.value
        val keywords = config.commentContains.keywords
        val index = keywords.indexOf(keyword)
        when {
            index >= 1 -> {
                val newKeywords = keywords.toMutableList()
                newKeywords.removeAt(index)
                newKeywords.add(0, keyword)
                this.config.tryUpdateLast {
                    it.copy(
                        commentContains = it.commentContains.copy(
                            keywords = newKeywords.asImmutable()
                        )
                    )
                }
            }
            index == 0 -> Unit
            else -> this.config.tryUpdateLast {
                it.copy(
                    commentContains = it.commentContains.copy(
                        keywords = keywords.endWith(keyword).asImmutable(),
                    )
                )
            }
        }
        // The empty-keywords error is cleared on every branch, including when the keyword was
        // already present.
        validationResult.tryUpdateLast { it - CommentContainsError.EmptyKeywords }
    }

    override fun onSpecificWordDeleteClick(keyword: String) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.COMMENT)
        // The new list is built from a snapshot of the current keywords, and only the first equal
        // keyword is removed. The empty-keywords error is cleared here even when the list becomes
        // empty, and it only returns on the next validation.
        val keywords = config.value.commentContains.keywords.toMutableList()
        keywords.remove(keyword)
        config.tryUpdateLast {
            it.copy(commentContains = it.commentContains.copy(keywords = keywords.asImmutable()))
        }
        validationResult.tryUpdateLast { it - CommentContainsError.EmptyKeywords }
    }

    /**
     * Each DM field edit clears just the error for that field.
     */
    override fun onDirectMessageTextChange(text: String) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.DM)
        config.tryUpdateLast {
            it.copy(directMessage = it.directMessage.copy(text = text))
        }
        validationResult.tryUpdateLast { it - DirectMessageError.EmptyMessage }
    }

    override fun onDirectMessageLinkChange(link: String) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.DM)
        config.tryUpdateLast {
            it.copy(directMessage = it.directMessage.copy(link = link))
        }
        validationResult.tryUpdateLast { it - DirectMessageError.Link }
    }

    override fun onDirectMessageButtonCaptionChange(caption: String) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.DM)
        config.tryUpdateLast {
            it.copy(directMessage = it.directMessage.copy(buttonCaption = caption))
        }
        validationResult.tryUpdateLast { it - DirectMessageError.EmptyButtonLabel }
    }

    /**
     * The update runs before the analytics call, so the tracked selection is the new one, as long
     * as a config was already loaded.
     */
    override fun onAnyPostClick() {
        config.tryUpdateLast {
            it.copy(
                coveredArea = it.coveredArea.copy(
                    selection = SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost
                )
            )
        }
        analytics.trackSyvoTroPostSegmentClicked(
            pageId = params.pageId,
            selection = config.value.coveredArea.selection,
        )
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.POST)
        validationResult.tryUpdateLast { it - CoveredAreaError.All }
    }

    /**
     * Like the any-post handler, the previously selected post id is kept when the selection
     * changes.
     */
    override fun onSpecificPostClick() {
        config.tryUpdateLast {
            it.copy(
                coveredArea = it.coveredArea.copy(
                    selection = SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost
                )
            )
        }
        analytics.trackSyvoTroPostSegmentClicked(
            pageId = params.pageId,
            selection = config.value.coveredArea.selection,
        )
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.POST)
        validationResult.tryUpdateLast { it - CoveredAreaError.All }
    }

    override fun onNextPostClick() {
        config.tryUpdateLast {
            it.copy(
                coveredArea = it.coveredArea.copy(
                    selection = SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost
                )
            )
        }
        analytics.trackSyvoTroPostSegmentClicked(
            pageId = params.pageId,
            selection = config.value.coveredArea.selection,
        )
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.POST)
        validationResult.tryUpdateLast { it - CoveredAreaError.All }
    }

    /**
     * Only stores the post id. The covered-area selection itself is left as it is.
     */
    override fun onPostSelected(postId: String) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.POST)
        config.tryUpdateLast {
            it.copy(coveredArea = it.coveredArea.copy(selectedPostId = postId))
        }
        validationResult.tryUpdateLast { it - CoveredAreaError.PostNotSelected }
    }

    /**
     * Reloads posts with the same preselected id as before, and drops a post-not-selected error
     * that may have come from the failed list.
     */
    override fun onPostListRetryClick() {
        loadIgPosts()
        validationResult.tryUpdateLast { it - CoveredAreaError.PostNotSelected }
    }

    /**
     * Enabling just sets the flag. Disabling goes through the rationale flow, which may re-enable
     * it.
     */
    override fun onOpeningMessageEnabledChange(isEnabled: Boolean) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.DM)
        updateOpeningMessage(isEnabled)
        if (!isEnabled) {
            handleDisablingOpeningMessage()
        }
    }

    /**
     * The first time, the config stays disabled while the sheet is open: its button re-enables the
     * opening message, and closing it confirms the disable. On any later disable, confirmation
     * happens at once.
     */
    private fun handleDisablingOpeningMessage() {
        if (openingDmRationaleBottomSheetShown.value) {
            openingMessageDisabled()
            return
        }
        showOpeningDmRationaleBottomSheet()
        openingDmRationaleBottomSheetShown.tryEmit(true)
    }

    /**
     * Reverts the disable made in onOpeningMessageEnabledChange and hides the sheet, so no
     * snackbar is shown.
     */
    override fun onOpeningDmRationaleBottomSheetButtonClick() {
        analytics.trackSyvoTroOpeningDmRationaleButtonClicked(params.pageId)
        updateOpeningMessage(true)
        hideBottomSheet()
    }

    /**
     * Confirms the disable: the snackbar is shown and the DM-dependent actions are switched off.
     */
    override fun onOpeningDmRationaleBottomSheetClose() {
        hideBottomSheet()
        openingMessageDisabled()
    }

    /**
     * Collect emails, request follow and follow-up are switched off together. These are the three
     * actions that onCollectEmailsChange, onRequestFollowChange and onFollowUpChange refuse to
     * enable without an opening message.
     */
    private fun openingMessageDisabled() {
        dispatchNavigation(
            GlobalNavigationAction.Snackbar(
                text =
                    R.string.easy_builder_opening_message_turn_off_snackbar.toTextValueResource(),
            )
        )
        disableOptionalDmDependentOtherActions()
    }

    private fun updateOpeningMessage(isEnabled: Boolean) {
        config.tryUpdateLast {
            it.copy(
                openingMessage = it.openingMessage.copy(isEnabled = isEnabled)
            )
        }
    }

    private fun showOpeningDmRationaleBottomSheet() {
        analytics.trackSyvoTroOpeningDmRationaleOpened(params.pageId)
        bottomSheet.tryEmit(SyvoTroCgtVs.BottomSheet.OpeningDmRationale)
    }

    /**
     * Turns on the opening message and scrolls to it. The other action the user tried to enable
     * stays off, because its handler returned before storing it.
     */
    override fun onTurnOnOpeningDmBottomSheetButtonClick() {
        analytics.trackSyvoTroTurnOnOpeningDmButtonClicked(params.pageId)
        updateOpeningMessage(true)
        hideBottomSheet()
        itemToScrollTo.setInnerValue(SyvoTroCgtItem.OpeningMessage)
    }

    override fun onTurnOnOpeningDmBottomSheetClose() {
        hideBottomSheet()
    }

    private fun showTurnOnOpeningDmBottomSheet() {
        analytics.trackSyvoTroTurnOnOpeningDmOpened(params.pageId)
        bottomSheet.tryEmit(SyvoTroCgtVs.BottomSheet.TurnOnOpeningDm)
    }

    private fun hideBottomSheet() = bottomSheet.tryEmit(null)

    /**
     * The text change goes through updateValue on the opening message, and only the empty-message
     * error is cleared.
     */
    override fun onOpeningMessageTextChange(text: String) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.DM)
        config.tryUpdateLast {
            it.copy(
                openingMessage = it.openingMessage.updateValue { it.copy(text = text) }
            )
        }
        validationResult.tryUpdateLast { it - OpeningMessageError.EmptyMessage }
    }

    override fun onOpeningMessageButtonCaptionChange(caption: String) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.DM)
        config.tryUpdateLast {
            it.copy(
                openingMessage = it.openingMessage.updateValue {
                    it.copy(buttonCaption = caption)
                }
            )
        }
        validationResult.tryUpdateLast { it - OpeningMessageError.EmptyButtonLabel }
    }

    override fun onOpeningMessageInfoClick() {
        analytics.trackSyvoTroOpeningDmInfoClicked(params.pageId)
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.syvoTroOpeningMessageInfo
            )
        )
    }

    /**
     * Unlike the DM-based actions, a public reply is accepted whether or not the opening message
     * is enabled, and the handler stores a fresh OtherAction built from its two fields.
     */
    override fun onPublicReplyChange(
        newValue: SyvoTroConfigCgtBo.OtherAction<ImmutableList<String>>
    ) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.COMMENT)
        config.tryUpdateLast {
            it.copy(publicReply = SyvoTroConfigCgtBo.OtherAction(newValue.isEnabled, newValue.value))
        }
        validationResult.tryUpdateLast { it - PublicReplyMessageError.All }
    }

    /**
     * Enabling while the opening message is off stores nothing and offers to turn it on. Disabling
     * is always stored.
     */
    override fun onCollectEmailsChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.DM)
        if (newValue.isEnabled && config.value.openingMessage.isEnabled.not()) {
            showTurnOnOpeningDmBottomSheet()
            return
        }
        config.tryUpdateLast {
            it.copy(collectEmails = newValue)
        }
        validationResult.tryUpdateLast { it - CollectEmailsError.All }
    }

    override fun onRequestFollowChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.DM)
        if (newValue.isEnabled && config.value.openingMessage.isEnabled.not()) {
            showTurnOnOpeningDmBottomSheet()
            return
        }
        config.tryUpdateLast {
            it.copy(requestFollow = newValue)
        }
        validationResult.tryUpdateLast { it - RequestFollowError.All }
    }

    override fun onFollowUpChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>) {
        previewTabToShow.tryEmit(SyvoTroCgtPreviewTab.DM)
        if (newValue.isEnabled && config.value.openingMessage.isEnabled.not()) {
            showTurnOnOpeningDmBottomSheet()
            return
        }
        config.tryUpdateLast {
            it.copy(followUp = newValue)
        }
        validationResult.tryUpdateLast { it - FollowUpError.All }
    }

    /**
     * When the error maps to no block reason, no marketing event is sent, but the billing page
     * still opens, with the page id passed to the URL resource.
     */
    override fun onProActionClick(validationError: ValidationError) {
        validationError.toSyvoTroBlockReason()?.also { blockReason ->
            marketingAnalytics.trackFreeTierLimitationClicked(
                pageId = params.pageId,
                reason = blockReason,
            )
        }
        dispatchNavigation(
            GlobalNavigationAction.Browser(
                url = R.string.href_evrilin_settings_billing.toTextValueResource(params.pageId.asStringId())
            )
        )
    }

    /**
     * In edit mode with no config loaded yet, the state goes back to Loading and the whole edit
     * init re-runs. Otherwise only the config-load intent and the posts are re-triggered.
     */
    override fun onRetryClick() {
        val input = params.input
        if (input is SyvoTroCgtParams.Input.Automation && config.getValueOrNull() == null) {
            _state.tryEmit(ContentBo.Loading)
            initEditMode(input)
            return
        }
        loadConfig()
        loadIgPosts()
    }

    override fun onContactSupportClick() {
        dispatchNavigation(
            GlobalNavigationAction.CustomTab(
                url = R.string.href_evrilin_support.toTextValueResource(),
            )
        )
    }

    fun onContinueWithDraftClick() {
        analytics.trackDraftContinueClicked(pageId = params.pageId)
        applyDraftConfig()
    }

    /**
     * Deletes the stored draft before falling back to the remote config.
     */
    fun onStartFreshClick() {
        analytics.trackDraftStartFreshClicked(pageId = params.pageId)
        repository.clearDraftCgtConfig(pageId = params.pageId, type = params.type)
        applyRemoteConfig()
    }

    /**
     * Accepting the discard dialog saves a draft first in creation mode only, and edit mode simply
     * leaves. Declining keeps the user on the screen.
     */
    fun onDiscardChangesResult(action: DiscardChangesAction) {
        when (action) {
            DiscardChangesAction.Accept -> {
                if (params.input !is SyvoTroCgtParams.Input.Automation) {
                    saveDraft()
                }
                dispatchNavigation(GlobalNavigationAction.Back)
            }
            DiscardChangesAction.Decline -> Unit
        }
    }

    private fun initScreen() {
        if (params.input is SyvoTroCgtParams.Input.Automation) {
            initEditMode(params.input)
        } else {
            initCreationMode()
        }
    }

    /**
     * Starts loading posts and the stored draft, sets up the remote-config chain, and registers
     * post preselection. The remote load itself only starts when loadConfig emits the intent at
     * the end.
     */
    private fun initCreationMode() {
        loadIgPosts()
        loadConfigIntent
            .flatMapConcat {
                repository.loadCgtConfig(pageId = params.pageId, type = params.type)
            }
            .onContentLoading { _state.tryEmit(ContentBo.Loading) }
            .onContentError { e ->
                _state.tryEmit(ContentBo.Error(e))
                analytics.trackSyvoTroLoadingError(pageId = params.pageId)
            }
            .onContentData { remoteConfig.tryEmit(it) }
            .launchIn(viewModelScope)

        // A failed draft load counts as no draft, so the draft/remote decision below is never
        // blocked.
        repository.loadDraftCgtConfig(pageId = params.pageId, type = params.type)
            .onContentData { draftConfig.tryEmit(it) }
            .onContentError { draftConfig.tryEmit(null) }
            .launchIn(viewModelScope)

        // Decides once, using the first remote config and the first draft result. A draft that is
        // present and not ignored by the input wins, and otherwise the remote config is applied.
        combine(
            remoteConfig.take(1),
            draftConfig.take(1),
        ) { remoteConfig, draftConfig ->
            when {
                draftConfig != null && params.input.shouldIgnoreDraft().not() -> onDraftFound()

                remoteConfig != null -> applyRemoteConfig()

                else -> Unit
            }
        }
            .launchIn(viewModelScope)

        preselectPost()
        loadConfig()
    }

    /**
     * An Automation input either carries its config or only a namespace, in which case the
     * automation is fetched before posts are loaded.
     */
    private fun initEditMode(input: SyvoTroCgtParams.Input.Automation) {
        val config = input.config

        when {
            config == null -> {
                loadAutomationToEdit(
                    namespace = input.namespace,
                    onSuccess = {
                        initConfig(it)
                        loadIgPosts()
                    },
                )
            }
            else -> {
                initConfig(config)
                loadIgPosts()
            }
        }
    }

    /**
     * Sets the baseline before emitting, so the first state built from this config already
     * compares equal to initialConfig.
     */
    private fun initConfig(config: SyvoTroConfigCgtBo) {
        initialConfig = config
        this.config.tryEmit(config)
    }

    private fun loadAutomationToEdit(
        namespace: String,
        onSuccess: (SyvoTroConfigCgtBo) -> Unit,
    ) {
        // Load errors put the screen into Error. Since config then stays empty, onRetryClick
        // repeats this whole edit init.
        val loadAutomationFlow = repository.getAutomation(
            pageId = params.pageId,
            namespace = namespace,
        )
        loadAutomationFlow
            // The repository's implementation never emits Data(null); any config other than Cgt
            // becomes an Error.
            .flatMapContent { automation -> loadAutomationToEditContent(checkNotNull(automation), namespace) }
            .onContentData { notifyCgtLoaded(it, onSuccess) }
            .onContentError { e -> _state.tryEmit(ContentBo.Error(e)) }
            .launchIn(viewModelScope)
    }

    // Once config, draft and the first loaded posts are known, preselects the covered area
    // unless the config came from the draft.
    private fun preselectPost() {
        // Runs at most once. It waits for the first config, the first draft result and the first
        // successfully loaded post list, so a failed posts load postpones preselection until a
        // retry brings Data.
        combine(
            config.take(1),
            draftConfig.take(1),
            posts.filterIsInstance<ContentBo.Data<ImmutableList<IgPostBo>>>().take(1),
        ) { config, draftConfig, posts ->
            if (config == draftConfig?.config) return@combine
            // Priority order: a covered-area input for a specific post is checked against the
            // loaded posts, then any other covered-area input is copied as it is, and otherwise
            // the first loaded post is chosen. With no input and no posts, nothing changes.
            when {
                params.input is SyvoTroCgtParams.Input.CoveredArea &&
                    params.input.value.selection == SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost -> {
                    preselectSpecificPost(params.input, posts.value)
                }
                params.input is SyvoTroCgtParams.Input.CoveredArea -> {
                    this.config.tryUpdateLast {
                        it.copy(coveredArea = params.input.value)
                    }
                }
                posts.value.isNotEmpty() -> {
                    this.config.tryUpdateLast {
                        it.copy(
                            coveredArea = SyvoTroConfigCgtBo.CoveredArea(
                                selection = SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost,
                                selectedPostId = posts.value.first().id,
                            )
                        )
                    }
                }
            }
            // Re-takes the baseline after preselection, so closing without real edits still
            // navigates back with no dialog.
            initialConfig = this.config.getValueOrNull()
        }
            .launchIn(viewModelScope)
    }

    /**
     * An unchanged config just goes back. Otherwise the discard dialog depends on the mode:
     * editing for an Automation input, creation for any other input.
     */
    private fun onSyvoTroCloseRequested() {
        when {
            initialConfig == config.getValueOrNull() -> {
                dispatchNavigation(GlobalNavigationAction.Back)
            }
            params.input is SyvoTroCgtParams.Input.Automation -> {
                dispatchNavigation(
                    GlobalNavigationAction.ShowAlertDialog.discardSyvoTroEditingDialog()
                )
            }
            else -> {
                dispatchNavigation(
                    GlobalNavigationAction.ShowAlertDialog.discardSyvoTroCreationDialog()
                )
            }
        }
    }

    /**
     * Nothing is saved when the config is unchanged or not loaded yet. The draft stores the step
     * as an ordinal, so a null step means the full form, and it records the save time.
     */
    private fun saveDraft() {
        if (initialConfig == config.getValueOrNull()) return
        val config = config.getValueOrNull() ?: return
        repository.saveDraftCgtConfig(
            pageId = params.pageId,
            type = params.type,
            draft = SyvoTroCgtDraftBo(
                config = config,
                step = stepAndAction.value.first?.ordinal,
                lastUpdate = System.currentTimeMillis(),
            )
        )
    }

    /**
     * The step is restored only while this is still the first use; otherwise the form layout
     * chosen at construction stays. The action follows the wizard transitions. Example: a stored
     * Messages ordinal gives (Messages, Next), and OtherActions gives (OtherActions,
     * PreviewAndGoLive).
     */
    private fun applyDraftConfig() {
        val config = draftConfig.getValueOrNull() ?: return
        initConfig(config.config)
        if (config.step != null && appPrefs.isFirstSyvoTroUse) {
            val step = SyvoTroCgtVs.Step.fromOrdinal(config.step)
            val action = if (step == SyvoTroCgtVs.Step.OtherActions) {
                SyvoTroCgtVs.Action.PreviewAndGoLive
            } else {
                SyvoTroCgtVs.Action.Next
            }
            stepAndAction.tryEmit(step to action)
        }
    }

    private fun applyRemoteConfig() {
        val config = remoteConfig.getValueOrNull() ?: return
        initConfig(config)
    }

    /**
     * Each step's Next validates only that step. Success moves to the following step, and failure
     * reports, shows and scrolls to the errors without changing the step.
     */
    private fun onCoveredAreaStepNextClick() {
        val errors = validator.validate(config.value, SyvoTroCgtVs.Step.CoveredArea)
        analytics.trackSyvoTroNextClicked(
            pageId = params.pageId,
            step = SyvoTroCgtVs.Step.CoveredArea,
            isValid = errors.isEmpty(),
        )

        if (errors.isEmpty()) {
            stepAndAction.tryEmit(SyvoTroCgtVs.Step.CommentContains to SyvoTroCgtVs.Action.Next)
        } else {
            marketingAnalytics.trackFreeTierLimitationViewed(
                pageId = params.pageId,
                reasons = errors.toSyvoTroBlockReasons(),
            )
            validationResult.tryEmit(errors)
            itemToScrollTo.setInnerValue(determineErrorToScrollTo(errors))
        }
    }

    /**
     * CommentContains goes on to Messages, still with Next.
     */
    private fun onCommentContainsStepNextClick() {
        val errors = validator.validate(config.value, SyvoTroCgtVs.Step.CommentContains)
        analytics.trackSyvoTroNextClicked(
            pageId = params.pageId,
            step = SyvoTroCgtVs.Step.CommentContains,
            isValid = errors.isEmpty(),
        )
        if (errors.isEmpty()) {
            stepAndAction.tryEmit(
                SyvoTroCgtVs.Step.Messages to SyvoTroCgtVs.Action.Next
            )
        } else {
            marketingAnalytics.trackFreeTierLimitationViewed(
                pageId = params.pageId,
                reasons = errors.toSyvoTroBlockReasons(),
            )
            validationResult.tryEmit(errors)
            itemToScrollTo.setInnerValue(determineErrorToScrollTo(errors))
        }
    }

    /**
     * Messages is the last step with Next. After it, the button switches to PreviewAndGoLive on
     * OtherActions.
     */
    private fun onMessageStepNextClick() {
        val errors = validator.validate(config.value, SyvoTroCgtVs.Step.Messages)
        analytics.trackSyvoTroNextClicked(
            pageId = params.pageId,
            step = SyvoTroCgtVs.Step.Messages,
            isValid = errors.isEmpty(),
        )
        if (errors.isEmpty()) {
            stepAndAction.tryEmit(
                SyvoTroCgtVs.Step.OtherActions to SyvoTroCgtVs.Action.PreviewAndGoLive
            )
        } else {
            marketingAnalytics.trackFreeTierLimitationViewed(
                pageId = params.pageId,
                reasons = errors.toSyvoTroBlockReasons(),
            )
            validationResult.tryEmit(errors)
            itemToScrollTo.setInnerValue(determineErrorToScrollTo(errors))
        }
    }

    /**
     * A StoredDraft input applies the draft at once. Any other input asks the user through an
     * alert keyed by the given string.
     */
    private fun onDraftFound() {
        when (params.input) {
            is SyvoTroCgtParams.Input.StoredDraft -> applyDraftConfig()
            else -> {
                dispatchNavigation(
                    GlobalNavigationAction.ShowAlertDialog(
                        "KEY_ALERT_CONTINUE_WITH_DRAFT",
                        continueWithDraftAlertDialogParams,
                    )
                )
                analytics.trackDraftAlertOpened(pageId = params.pageId)
            }
        }
    }

    private fun loadConfig() {
        loadConfigIntent.tryEmit(params.pageId)
    }

    /**
     * The post id from the input takes precedence over the one in the current config, and it is
     * only set for a specific-post selection.
     */
    private fun loadIgPosts() {
        val preselectedPostId = params.input?.postIdOrNull()
            ?: config.getValueOrNull()?.coveredArea?.selectedPostId
        loadIgPostsIntent.tryEmit(params.pageId to preselectedPostId)
    }

    /**
     * Returns null when no error belongs to a mapped class, which leaves the scroll target
     * cleared.
     */
    private fun determineErrorToScrollTo(
        errors: Set<ValidationError>,
    ): SyvoTroCgtItem? {
        return errorToItemMap.entries
            .firstOrNull { errors.any { error -> it.key.isInstance(error) } }
            ?.value
    }

    /**
     * Post details are only attached when a specific post is selected and found in the loaded
     * list. In every other case postData is null.
     */
    private fun navigateToPreview(
        previewMode: PreviewMode,
        tab : SyvoTroCgtPreviewTab,
    ) {
        val selectedPostId = config.value.coveredArea.selectedPostId.takeIf {
            config.value.coveredArea.selection == SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost
        }

        val postVs = selectedPostId?.let { postId ->
            posts.getValueOrNull()?.getValueOrNull()?.firstOrNull { it.id == postId }?.let {
                InstagramPostVs(
                    postImageUrl = it.mediaUrl,
                    commentsCount = it.commentsCount,
                    likesCount = it.likesCount,
                    caption = it.caption,
                )
            }
        }

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.syvoTroCgtPreview,
                SyvoTroCgtPreviewParams(
                    syvoTroType = params.type,
                    pageId = params.pageId,
                    config = config.value,
                    initialTab = tab,
                    previewMode = previewMode,
                    postData = postVs,
                )
            )
        )
    }

    /**
     * Yields a post id only for a specific-post selection. Any-post or next-post selections, and
     * any other input type, give null.
     */
    private fun SyvoTroCgtParams.Input?.postIdOrNull(): String? = when (this) {
        is SyvoTroCgtParams.Input.Automation -> {
            this.config?.coveredArea?.takeIf {
                it.selection == SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost
            }?.selectedPostId
        }
        is SyvoTroCgtParams.Input.CoveredArea -> {
            value.selection.takeIf {
                it == SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost
            }?.let { value.selectedPostId }
        }
        else -> null
    }

    private fun SyvoTroCgtParams.Input?.automationNamespaceOrNull(): String? =
        (this as? SyvoTroCgtParams.Input.Automation)?.namespace

    /**
     * Only a covered-area input carries the flag (ignoreDraft); every other input keeps the draft.
     */
    private fun SyvoTroCgtParams.Input?.shouldIgnoreDraft(): Boolean =
        (this as? SyvoTroCgtParams.Input.CoveredArea)?.ignoreDraft == true

    /**
     * Forces the three opening-DM-dependent actions off and keeps their stored values.
     */
    private fun disableOptionalDmDependentOtherActions() {
        config.tryUpdateLast {
            it.copy(
                collectEmails = it.collectEmails.copy(isEnabled = false),
                requestFollow = it.requestFollow.copy(isEnabled = false),
                followUp = it.followUp.copy(isEnabled = false),
            )
        }
    }

    /**
     * If the input's post is among the loaded posts, the input's covered area is used as it is.
     * Otherwise the selection stays on a specific post but with no post id, so the user has to
     * pick one from the list.
     */
    private fun preselectSpecificPost(
        input: SyvoTroCgtParams.Input.CoveredArea,
        posts: List<IgPostBo>,
    ) {
        for (post in posts) {
            // For this input the selection is a specific post, so postIdOrNull returns its
            // selectedPostId.
            if (post.id == input.postIdOrNull()) {
                config.tryUpdateLast {
                    it.copy(coveredArea = input.value)
                }
                return
            }
        }
        config.tryUpdateLast {
            it.copy(
                coveredArea = SyvoTroConfigCgtBo.CoveredArea(
                    selection = SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost,
                    selectedPostId = null,
                )
            )
        }
    }

    /**
     * Lets callers create the ViewModel with the runtime SyvoTroCgtParams.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: SyvoTroCgtParams): SyvoTroCgtViewModel
    }
}

/**
 * Emits [update] of the last cached value again (nothing when nothing is cached yet); the
 * handlers here take the value as the lambda's parameter.
 */
private fun <T> MutableSharedFlow<T>.tryUpdateLast(update: (T) -> T) {
    // For a MutableStateFlow the replay cache holds its single current value, so the update always
    // applies there. The read and the emit are two separate steps, not one atomic update.
    replayCache.firstOrNull()?.let { tryEmit(update(it)) }
}
