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
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtItem
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs
import com.evrilin.ui.automations.syvotro.cgt.presentation.atLeast

import kotlinx.coroutines.delay

/**
 * Entry composable. The body shows the loading, error or content state, and the overlay adds a
 * progress indicator while an operation is performing.
 */
@Composable
fun SyvoTroCgtScreen(
    state: ContentBo<SyvoTroCgtVs>,
    callbacks: SyvoTroCgtCallbacks
) {
    EvriLinTheme {
        TransparentScaffold(
            body = { ScreenBody(callbacks, state) },
            overlay = { ScreenOverlay(state, callbacks) }
        )
    }
}

@Composable
private fun ScreenBody(
    callbacks: SyvoTroCgtCallbacks,
    state: ContentBo<SyvoTroCgtVs>
) {
    // Chooses between the full-size loader, the error placeholder with retry and dismiss, and the
    // content for the current value.
    ReloadableScreenContent(
        contentBo = state,
        initialPlaceholder = {
            Loader(modifier = Modifier.fillMaxSize())
        },
        errorPlaceholder = { e ->
            Error(
                modifier = Modifier.fillMaxSize(),
                e = e,
                onRetry = callbacks::onReloadClick,
                onDismiss = callbacks::onDismissErrorClick
            )
        },
        content = { vs ->
            Content(
                vs = vs,
                callbacks = callbacks
            )
        }
    )
}

@Composable
private fun ScreenOverlay(
    state: ContentBo<SyvoTroCgtVs>,
    callbacks: SyvoTroCgtCallbacks
) {
    // The loader is drawn in the scaffold overlay over the body, while isPerforming is true.
    CircularOverlayLoader(show = state.isPerforming)
}

/**
 * Centres a 24 dp indicator inside whatever area the modifier gives the box.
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
 * These are LazyColumn positions used as scroll targets. They count every item emitted below in
 * order, so inserting, removing or reordering an item there shifts the position each constant has
 * to hold.
 */
private const val CoveredAreaIndex = 0

private const val CommentContainsIndex = 1

private const val OpeningMessageIndex = 2

private const val DirectMessageIndex = 3

/**
 * Position 4 is the OtherActions header item, which has no constant of its own, so the entry after
 * it starts at 5.
 */
private const val PublicReplyMessageIndex = 5

private const val RequestFollowIndex = 7

private const val CollectEmailsIndex = 8

private const val FollowUpIndex = 6

@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    vs: SyvoTroCgtVs,
    callbacks: SyvoTroCgtCallbacks,
) {
    val listState = rememberLazyListState()
    // Null until a child reports focus. It is remembered for this composition only, so it is not
    // restored after recreation.
    val (focusedItemIndex, setFocusedItemIndex) = remember { mutableStateOf<Int?>(null) }
    // Keyed on the step, so a new step cancels a pending scroll and starts its own. A null step
    // scrolls nowhere.
    LaunchedEffect(vs.step) {
        vs.step?.let {
            // The 200 ms pause runs before each scroll, so a key change arriving inside that
            // window cancels the scroll before it starts.
            delay(200)
            listState.animateScrollToItem(it.toItemIndex())
        }
    }
    // The key is an IndexedValue, which compares both index and value, so asking for the same item
    // again only re-runs this effect if the index changes. A null value means no scroll is
    // requested.
    LaunchedEffect(vs.itemToScrollTo) {
        vs.itemToScrollTo.value?.let {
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
            delay(200)
            listState.animateScrollToItem(itemIndex)
        }
    }
    // Children report focus through setFocusedItemIndex. Setting the same index twice in a row
    // does not change the state, so it does not restart the effect or scroll again.
    LaunchedEffect(focusedItemIndex) {
        focusedItemIndex?.let {
            delay(200)
            listState.animateScrollToItem(it)
        }
    }
    // The button box is aligned to the bottom of the same Box as the list and drawn after it, so
    // it sits above the list content. Its opaque neutral0 background hides rows scrolled beneath
    // it.
    Box(
        content = {
            LazyColumn(
                modifier = modifier.fillMaxSize(),
                state = listState,
                content = {
                    item {
                        CoveredArea(
                            vs = vs,
                            callbacks = callbacks
                        )
                    }
                    if (vs.step.atLeast(SyvoTroCgtVs.Step.CommentContains)) {
                        item {
                            CommentContains(
                                vs = vs,
                                callbacks = callbacks,
                                setFocusedItemIndex = setFocusedItemIndex
                            )
                        }
                    }
                    if (vs.step.atLeast(SyvoTroCgtVs.Step.Messages)) {
                        item {
                            OpeningMessage(
                                vs = vs,
                                callbacks = callbacks,
                                setFocusedItemIndex = setFocusedItemIndex
                            )
                        }
                        item {
                            DirectMessage(
                                vs = vs,
                                callbacks = callbacks,
                                setFocusedItemIndex = setFocusedItemIndex
                            )
                        }
                    }
                    if (vs.step.atLeast(SyvoTroCgtVs.Step.OtherActions)) {
                        // This header takes a list position, and the index constants above count
                        // it.
                        item { OtherActions() }
                        item {
                            PublicReplyMessage(
                                vs = vs,
                                callbacks = callbacks,
                                setFocusedItemIndex = setFocusedItemIndex
                            )
                        }
                        item {
                            RequestFollow(
                                vs = vs,
                                callbacks = callbacks,
                                setFocusedItemIndex = setFocusedItemIndex
                            )
                        }
                        item {
                            CollectEmails(
                                vs = vs,
                                callbacks = callbacks,
                                setFocusedItemIndex = setFocusedItemIndex
                            )
                        }
                        item {
                            FollowUp(
                                vs = vs,
                                callbacks = callbacks,
                                setFocusedItemIndex = setFocusedItemIndex
                            )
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

    // Both sheets are always composed and switched by the type of the single bottomSheet value, so
    // at most one is enabled at a time.
    OpeningDmRationaleBottomSheet(
        enabled = vs.bottomSheet is SyvoTroCgtVs.BottomSheet.OpeningDmRationale,
        onClickButton = callbacks::onOpeningDmRationaleBottomSheetButtonClick,
        onClose = callbacks::onOpeningDmRationaleBottomSheetClose
    )

    TurnOnOpeningDmBottomSheet(
        enabled = vs.bottomSheet is SyvoTroCgtVs.BottomSheet.TurnOnOpeningDm,
        onClickButton = callbacks::onTurnOnOpeningDmBottomSheetButtonClick,
        onClose = callbacks::onTurnOnOpeningDmBottomSheetClose
    )
}

/**
 * Each step maps to the first input it reveals. For OtherActions this is the public reply entry
 * rather than the header item before it.
 */
private fun SyvoTroCgtVs.Step.toItemIndex(): Int =
    when (this) {
        SyvoTroCgtVs.Step.CoveredArea -> CoveredAreaIndex
        SyvoTroCgtVs.Step.CommentContains -> CommentContainsIndex
        SyvoTroCgtVs.Step.Messages -> OpeningMessageIndex
        SyvoTroCgtVs.Step.OtherActions -> PublicReplyMessageIndex
    }

/**
 * Fills its parent and centres the placeholder with 32 dp padding. Retry and dismiss are passed
 * straight through.
 */
@Composable
internal fun Error(
    modifier: Modifier = Modifier,
    e: Throwable,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        content = {
            ErrorPlaceholder(
                modifier = Modifier
                    .padding(32.dp)
                    .align(Alignment.Center),
                throwable = e,
                onRetry = onRetry,
                onDismiss = onDismiss
            )
        }
    )
}

/**
 * Sample state: step is null, so only CoveredArea is listed. itemToScrollTo holds a null value, so
 * no scroll is requested on start.
 */
@Composable
private fun CgtSyvoTroScreenPreview() {
    EvriLinTheme {
        SyvoTroCgtScreen(
            state = ContentBo(
                isPerforming = false,
                contentState = ContentState.Initializing(),
                dismissActionsByError = mutableListOf(),
                value = SyvoTroCgtVs(
                    coveredArea = SyvoTroCgtVs.Field.CoveredArea(
                        value = stringResource(R.string.easy_builder_or_property),
                        error = null
                    ),
                    commentContains = SyvoTroCgtVs.Field.CommentContains(
                        value = stringResource(R.string.easy_builder_cgt_preview_comment_contains),
                        error = null
                    ),
                    openingMessage = SyvoTroCgtVs.Field.OpeningMessage(
                        value = stringResource(R.string.easy_builder_cgt_preview_opening_message),
                        error = null
                    ),
                    openingMessageAttachmentApplied = true,
                    openingMessageAttachments = persistentListOf(
                        SyvoTroAttachment(
                            id = SyvoTroAttachment.SampleId,
                            url = SyvoTroAttachment.SampleUrl,
                            label = null
                        )
                    ),
                    directMessage = SyvoTroCgtVs.Field.DirectMessage(
                        value = stringResource(R.string.easy_builder_cgt_preview_direct_message),
                        error = null
                    ),
                    directMessageAttachmentApplied = true,
                    directMessageAttachments = persistentListOf(
                        SyvoTroAttachment(
                            id = SyvoTroAttachment.SampleId,
                            url = SyvoTroAttachment.SampleUrl,
                            label = null
                        )
                    ),
                    publicReplyMessages = SyvoTroCgtVs.Field.PublicReplyMessages(
                        values = SyvoTroCgtVs.Field.PublicReplyMessages.Values(
                            value1 = stringResource(R.string.easy_builder_cgt_preview_public_reply_message_1),
                            value2 = stringResource(R.string.easy_builder_cgt_preview_public_reply_message_2),
                            value3 = stringResource(R.string.easy_builder_cgt_preview_public_reply_message_3),
                        )
                    ),
                    requestFollow = SyvoTroCgtVs.Field.RequestFollow(
                        value = stringResource(R.string.easy_builder_cgt_preview_request_follow),
                        error = null
                    ),
                    collectEmailChecked = false,
                    followUpChecked = false,
                    step = null,
                    stepMax = SyvoTroCgtVs.Step.OtherActions,
                    action = SyvoTroCgtVs.Action.PreviewAndGoLive,
                    itemToScrollTo = IndexedValue(0, null),
                    bottomSheet = null
                )
            ),
            callbacks = SyvoTroCgtCallbacks.Default
        )
    }
}
