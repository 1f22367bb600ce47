/*
 * Renders the SyvoTro Cgt automation screen from a ContentBo state: a loader while loading, an
 * error placeholder with retry and contact support on failure, and, once data arrives, a scrolling
 * list of setup sections with a fixed action button and two bottom sheets. The sections listed
 * grow with vs.step. The list scrolls by itself in three cases: when the step changes, when the
 * view state names an item in itemToScrollTo, and when an item reports focus through a shared
 * index. Fixed index constants tie these three scroll paths to item positions, so the item order
 * and the constants must change together. Every user action leaves through the SyvoTroCgtCallbacks
 * passed in, and the view state is never changed here.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.common.presentation.placeholder.error.ErrorPlaceholder
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsVs
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaVs
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtItem
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs
import com.evrilin.ui.automations.syvotro.cgt.presentation.atLeast

import kotlinx.coroutines.delay

/**
 * Entry point: wraps the body in the app theme and a transparent scaffold. Callbacks and state go
 * unchanged to ScreenBody, which does all the branching.
 */
@Composable
fun SyvoTroCgtScreen(
    state: ContentBo<SyvoTroCgtVs>,
    callbacks: SyvoTroCgtCallbacks
) {
    EvriLinTheme {
        // The graph's view model has no performing flag, so there is no overlay loader: the
        // scaffold shows the body only.
        TransparentScaffold(
            content = { ScreenBody(callbacks, state) }
        )
    }
}

@Composable
private fun ScreenBody(
    callbacks: SyvoTroCgtCallbacks,
    state: ContentBo<SyvoTroCgtVs>
) {
    // Chooses between the full-size loader, the error placeholder with retry and contact support,
    // and the content for the current value.
    when (state) {
        // Loading is matched by equality rather than by type, and its loader fills the whole body.
        ContentBo.Loading ->
            Loader(modifier = Modifier.fillMaxSize())
        is ContentBo.Error -> { val e = state.throwable
            Error(
                modifier = Modifier.fillMaxSize(),
                e = e,
                onRetry = callbacks::onRetryClick,
                onContactSupport = callbacks::onContactSupportClick
            )
        }
        is ContentBo.Data -> { val vs = state.value
            Content(
                vs = vs,
                callbacks = callbacks
            )
        }
    }
}

/**
 * Shows a 24 dp neutral spinner centred in whatever area the modifier gives. With the default
 * modifier the Box wraps only the spinner, so ScreenBody passes fillMaxSize to centre it on the
 * whole body.
 */
@Composable
internal fun Loader(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = EvriLinTheme.colorPalettes.neutral400
        )
    }
}

/**
 * Item positions in the LazyColumn when every section is listed: 0 covered area, 1 comment
 * contains, 2 opening message, 3 direct message, 4 the other-actions title (no constant), 5 public
 * reply, 6 follow-up, 7 request follow, 8 collect emails. Moving an item in Content means updating
 * these values.
 */
private const val CoveredAreaIndex = 0

private const val CommentContainsIndex = 1

private const val OpeningMessageIndex = 2

private const val DirectMessageIndex = 3

private const val PublicReplyMessageIndex = 5

private const val RequestFollowIndex = 7

private const val CollectEmailsIndex = 8

/**
 * Declared last, but it sits at 6, between public reply and request follow, which is where
 * FollowUpItem is placed in the list.
 */
private const val FollowUpIndex = 6

/**
 * Lays out the list and the bottom button and owns the scroll state. Three LaunchedEffects turn
 * changes to step, itemToScrollTo and focus into animated scrolls on the same listState, so
 * whichever scroll starts last takes over the list.
 */
@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    vs: SyvoTroCgtVs,
    callbacks: SyvoTroCgtCallbacks,
) {
    // A single list state is shared by the LazyColumn and all three scroll effects.
    val listState = rememberLazyListState()
    // Starts null, so no focus scroll runs on first composition. The item contents later write an
    // index into this same state object.
    val focusedItemState = remember { mutableStateOf<Int?>(null) }
    val focusedItemIndex = focusedItemState.value // read before the cast below, which would make the compiler read it as a non-null Int
    // The item contents write a plain index into the shared state; the null start value stays
    // readable here.
    @Suppress("UNCHECKED_CAST")
    val setFocusedItemIndex = focusedItemState as MutableState<Int>
    // Restarts whenever the step changes, which cancels a scroll still waiting from the previous
    // step. A null step scrolls nowhere. After 200 ms it scrolls to the first item of the step's
    // section; for example, Messages gives index 2, the opening message.
    LaunchedEffect(vs.step) {
        vs.step?.let {
            delay(200)
            listState.animateScrollToItem(it.toItemIndex())
        }
    }
    // Keyed on the IndexedValue, whose equality includes its index. A new request for the same
    // item with a different index therefore still restarts the effect and scrolls again, while a
    // null value does nothing.
    LaunchedEffect(vs.itemToScrollTo) {
        vs.itemToScrollTo.value?.let {
            // Maps each requested item to its fixed list position. A new SyvoTroCgtItem value
            // needs its own branch and constant here.
            val itemIndex = when (it) {
                SyvoTroCgtItem.CoveredArea -> CoveredAreaIndex
                SyvoTroCgtItem.CommentContains -> CommentContainsIndex
                SyvoTroCgtItem.OpeningMessage -> OpeningMessageIndex
                SyvoTroCgtItem.DirectMessage -> DirectMessageIndex
                SyvoTroCgtItem.PublicReplyMessage -> PublicReplyMessageIndex
                SyvoTroCgtItem.CollectEmails -> CollectEmailsIndex
                SyvoTroCgtItem.RequestFollow -> RequestFollowIndex
                SyvoTroCgtItem.FollowUp -> FollowUpIndex
            }
            // Same 200 ms wait as the step effect. If itemToScrollTo changes again within that
            // window, this scroll is cancelled before it starts.
            delay(200)
            listState.animateScrollToItem(itemIndex)
        }
    }
    // Keyed on the index read at the top of Content, so it runs again only when a different index
    // is written. Focusing the item already recorded does not scroll again.
    LaunchedEffect(focusedItemIndex) {
        focusedItemIndex?.let {
            delay(200)
            listState.animateScrollToItem(it)
        }
    }
    // The button Box is declared after the LazyColumn, so it is drawn on top of the bottom of the
    // list.
    Box(
        content = {
            LazyColumn(
                modifier = modifier.fillMaxSize(),
                state = listState,
                content = {
                    item { // the item lambdas are called, not handed over: a class can't implement a composable function type
                        // Covered area is always the first item. Unlike the items after it, it
                        // gets no focus setter, so it never starts a focus scroll.
                        CoveredAreaItem(
                            state = vs,
                            callbacks = callbacks
                        )(this)
                    }
                    if (vs.step.atLeast(SyvoTroCgtVs.Step.CommentContains)) {
                        // Listed only when vs.step passes the atLeast check for CommentContains.
                        // The focus setter is passed so this item can write a position into the
                        // shared focus state.
                        item {
                            CommentContainsItem(
                                state = vs,
                                callbacks = callbacks,
                                focusedItemIndex = setFocusedItemIndex
                            )(this)
                        }
                    }
                    if (vs.step.atLeast(SyvoTroCgtVs.Step.Messages)) {
                        // Opening and direct message share one gate, so they appear together at
                        // positions 2 and 3.
                        item {
                            OpeningMessageItem(
                                state = vs,
                                callbacks = callbacks,
                                focusedItemIndex = setFocusedItemIndex
                            )(this)
                        }
                        item {
                            DirectMessageItem(
                                state = vs,
                                callbacks = callbacks,
                                focusedItemIndex = setFocusedItemIndex
                            )(this)
                        }
                    }
                    if (vs.step.atLeast(SyvoTroCgtVs.Step.OtherActions)) {
                        // The section title takes position 4, which is why public reply is 5 and
                        // no constant points at the title. The OtherActions step scrolls to public
                        // reply, not to this title.
                        item { SyvoTroOtherActionsStepTitle() }
                        item {
                            PublicReplyItem(
                                state = vs,
                                callbacks = callbacks,
                                focusedItemIndex = setFocusedItemIndex
                            )(this)
                        }
                        // Position 6, as FollowUpIndex and the index FollowUpItem writes on focus.
                        item {
                            FollowUpItem(
                                state = vs,
                                callbacks = callbacks,
                                focusedItemIndex = setFocusedItemIndex
                            )(this)
                        }
                        // Request follow sits at 7 and collect emails at 8, matching their
                        // constants even though the scroll map lists collect emails first.
                        item {
                            RequestFollowItemContent(
                                state = vs,
                                callbacks = callbacks,
                                focusedItemIndex = setFocusedItemIndex
                            )(this)
                        }
                        item {
                            CollectEmailsItemContent(
                                state = vs,
                                callbacks = callbacks,
                                focusedItemIndex = setFocusedItemIndex
                            )(this)
                        }
                    }
                }
            )
            Box(
                modifier = Modifier
                    .background(EvriLinTheme.colorPalettes.neutral0)
                    .fillMaxWidth()
                    .padding(16.dp)
                    .align(Alignment.BottomCenter),
                content = {
                    when (vs.action) {
                        // Next uses the blue secondary variant. The two go-live actions use
                        // TextButton2's default variant.
                        SyvoTroCgtVs.Action.Next -> {
                            TextButton2(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = { callbacks.onNextClick() },
                                text = stringResource(R.string.action_next),
                                variant = VariantDefaults(ColorSchemePalette.Blue()).Secondary()
                            )
                        }

                        SyvoTroCgtVs.Action.PreviewAndGoLive -> {
                            TextButton2(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = { callbacks.onPreviewAndGoLiveClick() },
                                text = stringResource(R.string.easy_builder_action_preview_and_go_live),
                            )
                        }

                        // This action calls onPreviewAndUpdateClick, and its label is the
                        // preview-and-update string.
                        SyvoTroCgtVs.Action.UpdateAndGoLive -> {
                            TextButton2(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = { callbacks.onPreviewAndUpdateClick() },
                                text = stringResource(R.string.easy_builder_action_preview_and_update),
                            )
                        }
                    }
                }
            )
        }
    )

    // Both sheets are always composed, and each is shown by a type check on the single bottomSheet
    // value, so at most one is visible at a time. Their buttons and close requests only report
    // through callbacks; a sheet hides only when a new view state changes bottomSheet.
    OpeningDmRationaleBottomSheet(
        isVisible = vs.bottomSheet is SyvoTroCgtVs.BottomSheet.OpeningDmRationale,
        onTurnOffClick = callbacks::onOpeningDmRationaleBottomSheetButtonClick,
        onDismissRequest = callbacks::onOpeningDmRationaleBottomSheetClose
    )

    TurnOnOpeningDmBottomSheet(
        isVisible = vs.bottomSheet is SyvoTroCgtVs.BottomSheet.TurnOnOpeningDm,
        onTurnOnClick = callbacks::onTurnOnOpeningDmBottomSheetButtonClick,
        onDismissRequest = callbacks::onTurnOnOpeningDmBottomSheetClose
    )
}

/**
 * Scroll target for each step is the first item of that step's section. For example, OtherActions
 * maps to 5, the public reply, rather than to the title at 4.
 */
private fun SyvoTroCgtVs.Step.toItemIndex(): Int =
    when (this) {
        SyvoTroCgtVs.Step.CoveredArea -> CoveredAreaIndex
        SyvoTroCgtVs.Step.CommentContains -> CommentContainsIndex
        SyvoTroCgtVs.Step.Messages -> OpeningMessageIndex
        SyvoTroCgtVs.Step.OtherActions -> PublicReplyMessageIndex
    }

/**
 * Fills its parent and centres the placeholder with 32 dp padding. Retry and contact support are
 * passed straight through.
 */
@Composable
internal fun Error(
    modifier: Modifier = Modifier,
    e: Throwable,
    onRetry: () -> Unit,
    onContactSupport: () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        content = {
            ErrorPlaceholder(
                modifier = Modifier
                    .padding(32.dp)
                    .align(Alignment.Center),
                error = e,
                onRetryClick = onRetry,
                onContactSupportClick = onContactSupport
            )
        }
    )
}

/**
 * Sample state: step is null, so every section is listed. itemToScrollTo points at the first item,
 * which is already on screen, so no visible scroll happens on start.
 */
@Composable
private fun CgtSyvoTroScreenPreview() {
    EvriLinTheme {
        // The sample state is built inside the composable because stringResource needs composition
        // to read the sample texts.
        SyvoTroCgtScreen(
            state = ContentBo.Data(
                value = SyvoTroCgtVs(
                    type = SyvoTroTypeBo.IgCgt,
                    coveredArea = CoveredAreaVs.Idle,
                    commentContains = CommentContainsVs(
                        selection = CommentContainsVs.Selection.SpecificWords,
                        keywords = immutableListOf(stringResource(R.string.easy_builder_cgt_preview_comment_contains))
                    ),
                    openingMessage = SyvoTroConfigCgtBo.OtherAction(
                        isEnabled = true,
                        value = SyvoTroConfigCgtBo.OpeningMessage(
                            text = stringResource(R.string.easy_builder_cgt_preview_opening_message),
                            buttonCaption = ""
                        )
                    ),
                    directMessage = SyvoTroConfigCgtBo.DirectMessage(
                        text = stringResource(R.string.easy_builder_cgt_preview_direct_message),
                        link = null,
                        buttonCaption = null
                    ),
                    publicReply = SyvoTroConfigCgtBo.OtherAction(
                        isEnabled = true,
                        value = immutableListOf(
                            stringResource(R.string.easy_builder_cgt_preview_public_reply_message_1),
                            stringResource(R.string.easy_builder_cgt_preview_public_reply_message_2),
                            stringResource(R.string.easy_builder_cgt_preview_public_reply_message_3),
                        )
                    ),
                    requestFollow = SyvoTroConfigCgtBo.OtherAction(
                        isEnabled = true,
                        value = stringResource(R.string.easy_builder_cgt_preview_request_follow)
                    ),
                    collectEmails = SyvoTroConfigCgtBo.OtherAction(isEnabled = false, value = ""),
                    followUp = SyvoTroConfigCgtBo.OtherAction(isEnabled = false, value = ""),
                    step = null,
                    action = SyvoTroCgtVs.Action.PreviewAndGoLive,
                    itemToScrollTo = IndexedValue(0, SyvoTroCgtItem.CoveredArea),
                    showProLabels = false,
                    validationState = SyvoTroCgtVs.ValidationState(validationResult = emptySet()),
                    bottomSheet = null
                )
            ),
            callbacks = PreviewCallbacks
        )
    }
}

/**
 * No-op callbacks for the preview: taps and edits change nothing.
 */
private object PreviewCallbacks : SyvoTroCgtCallbacks {
    override fun onPreviewClick() = Unit
    /**
     * The bottom button reaches only these three callbacks: Next, PreviewAndGoLive and
     * UpdateAndGoLive each call one of them.
     */
    override fun onNextClick() = Unit
    override fun onPreviewAndGoLiveClick() = Unit
    override fun onPreviewAndUpdateClick() = Unit
    override fun onNavigationIconClick() = Unit
    override fun onAnyWordClick() = Unit
    override fun onSpecificWordsClick() = Unit
    override fun onSpecificWordAddClick(keyword: String) = Unit
    override fun onSpecificWordDeleteClick(keyword: String) = Unit
    override fun onDirectMessageTextChange(text: String) = Unit
    override fun onDirectMessageButtonCaptionChange(caption: String) = Unit
    override fun onDirectMessageLinkChange(link: String) = Unit
    override fun onAnyPostClick() = Unit
    override fun onNextPostClick() = Unit
    override fun onSpecificPostClick() = Unit
    override fun onPostSelected(postId: String) = Unit
    override fun onPostListRetryClick() = Unit
    override fun onOpeningMessageEnabledChange(isEnabled: Boolean) = Unit
    override fun onOpeningMessageTextChange(text: String) = Unit
    override fun onOpeningMessageButtonCaptionChange(caption: String) = Unit
    override fun onOpeningMessageInfoClick() = Unit
    /**
     * These four are the callbacks Content passes to the two bottom sheets.
     */
    override fun onOpeningDmRationaleBottomSheetButtonClick() = Unit
    override fun onOpeningDmRationaleBottomSheetClose() = Unit
    override fun onTurnOnOpeningDmBottomSheetButtonClick() = Unit
    override fun onTurnOnOpeningDmBottomSheetClose() = Unit
    override fun onPublicReplyChange(newValue: SyvoTroConfigCgtBo.OtherAction<ImmutableList<String>>) = Unit
    override fun onCollectEmailsChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>) = Unit
    override fun onRequestFollowChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>) = Unit
    override fun onFollowUpChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>) = Unit
    override fun onProActionClick(validationError: ValidationError) = Unit
    /**
     * These two are the only callbacks ScreenBody wires into the error placeholder; the rest serve
     * the content items and the bottom sheets.
     */
    override fun onRetryClick() = Unit
    override fun onContactSupportClick() = Unit
}
