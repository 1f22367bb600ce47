/*
 * Shows a conversation list screen driven by a ContentBo state: a centred spinner while loading,
 * an empty or error placeholder on failure, or a scrolling list of rows with an optional rating
 * dialog once data arrives. ConversationListScreen branches on the state, and in the data branch
 * each row picks its composable from the item's type: conversation rows, three info banners, a
 * paging retry row or a paging progress row. One ConversationListCallbacks object receives every
 * user action, screen resume and pause, banner events, rating dialog events and paging requests,
 * so it must fit all of those parameter types. Failures are first turned into an EmptyVs2 and then
 * drawn by Placeholder.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.common.presentation.paging.action.PagingActionItem
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.design.R
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.component.infobanner.InfoBannerCallbacks
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.component.progressitem.ProgressItem
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.asktorate.presentation.asktorate.AskToRateDialog
import com.evrilin.ui.asktorate.presentation.remondtorate.RemindToRateDialog
import com.evrilin.ui.livechat3.conversation.presentation.LazyListPagingHandler
import com.evrilin.ui.livechat3.conversationlist.base.presentation.error.ConversationListError
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.AskToRateItem
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.ConversationItem
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.ConversationItemVs
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.NotificationsDeniedItem
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.NotificationsPermanentlyDeniedItem
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.PagingProgressItem
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.PagingRetryItem

/**
 * The modifier parameter is applied only to the loading Box; the list uses its own fillMaxSize and
 * the error placeholder its own padding.
 */
@Composable
fun ConversationListScreen(
    modifier: Modifier = Modifier,
    state: ContentBo<ConversationListVs>,
    callbacks: ConversationListCallbacks,
) {
    // Remembering the method references keyed on callbacks gives LifecycleEffects the same lambdas
    // on every recomposition until the callbacks object itself changes.
    LifecycleEffects(
        onResume = remember(callbacks) { callbacks::onScreenResume },
        onPause = remember(callbacks) { callbacks::onScreenPause },
    )

    when (state) {
        is ContentBo.Data -> {
            // Remembered inside the Data branch, so a switch to Loading or Error removes it from
            // composition, and returning to Data starts again from the top of the list.
            val listState: LazyListState = rememberLazyListState()
            val vs = state.value
            // The row builder is rebuilt only when the view state or the callbacks change, and it
            // captures that vs, so each lookup by index reads the list the builder was made from.
            val content = remember<LazyListScope.() -> Unit>(vs, callbacks) {
                {
                    // Keys come from each item's id, so ids must be unique across conversation,
                    // banner and paging rows alike, because LazyColumn rejects duplicate keys;
                    // content type is the item's class, so slots are reused only between rows of
                    // the same kind, and an item matching no branch still takes a key but draws
                    // nothing.
                    items(
                        count = vs.items.size,
                        key = { vs.items[it].id },
                        contentType = { vs.items[it]::class.java },
                        itemContent = { index ->
                            when (val item = vs.items[index]) {
                                is ConversationItemVs ->
                                    ConversationItem(
                                        modifier = Modifier.fillMaxWidth(),
                                        state = item,
                                        onClick = remember(callbacks) {
                                            // The item itself is not passed to the callback; the
                                            // conversation row supplies whatever argument
                                            // onConversationItemClick takes.
                                            callbacks::onConversationItemClick
                                        }
                                    )
                                // The banner rows are compared by equality with single values
                                // rather than by type check, and each gets 16dp side and 8dp
                                // vertical padding, unlike the full-width conversation rows.
                                AskToRateItem ->
                                    AskToRateBanner(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                        callbacks = callbacks
                                    )
                                NotificationsDeniedItem ->
                                    NotificationsDeniedBanner(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                        callbacks = callbacks
                                    )
                                NotificationsPermanentlyDeniedItem ->
                                    NotificationsPermanentlyDeniedBanner(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                        callbacks = callbacks
                                    )
                                // Tapping retry asks the callbacks for the NEXT page again; the
                                // retry text comes from the app's string resources, not from the
                                // design module's R.
                                PagingRetryItem ->
                                    PagingActionItem(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = stringResource(com.evrilin.R.string.btn_retry),
                                        onClick = remember(callbacks) {
                                            { callbacks.onPagingActionClick(PagingDirection.NEXT) }
                                        }
                                    )
                                // This row is only a full-width progress indicator; it triggers no
                                // loading itself.
                                PagingProgressItem ->
                                    ProgressItem(modifier = Modifier.fillMaxWidth())
                                else -> Unit
                            }
                        }
                    )
                }
            }
            // The 8dp vertical content padding adds space above the first row and below the last
            // one and scrolls with the content.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(vertical = 8.dp),
                content = content
            )
            // The dialog is drawn after the list, so it appears over it, and a null value means no
            // dialog; each dialog gets the same callbacks object.
            when (vs.dialog) {
                ConversationListVs.Dialog.ASK_TO_RATE ->
                    AskToRateDialog(callbacks)
                ConversationListVs.Dialog.REMIND_TO_RATE ->
                    RemindToRateDialog(callbacks)
                null -> Unit
            }
            // Paging is driven by the number of conversation rows only, banners and paging rows excluded
            LazyListPagingHandler(
                listState = listState,
                count = vs.items.count { it is ConversationItemVs },
                pagingCallbacks = callbacks,
            )
        }
        is ContentBo.Error -> {
            // The error view takes a fixed 32dp padding and receives only the throwable and the
            // two placeholder click handlers.
            Error(
                modifier = Modifier.padding(32.dp),
                throwable = state.throwable,
                onPlaceholderActionClick = remember(callbacks) { callbacks::onPlaceholderActionClick },
                onPlaceholderSecondaryActionClick = remember(callbacks) { callbacks::onPlaceholderSecondaryActionClick },
            )
        }
        // Loading shows no list, so any scroll position from an earlier Data state is not kept.
        ContentBo.Loading -> {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The Box aligns its content to TopStart, but this indicator sets Center for
                // itself, so the 24dp spinner still sits in the middle of the screen.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    color = EvriLinTheme.colorPalettes.brandedBlue300
                )
            }
        }
        else -> Unit
    }
}

/**
 * This is the only banner with an action text; the three banners pass the same callbacks object
 * and differ only in look, text and payload string.
 */
@Composable
private fun AskToRateBanner(
    modifier: Modifier = Modifier,
    callbacks: InfoBannerCallbacks
) {
    InfoBanner(
        modifier = modifier,
        colorScheme = InfoBannerDefaults.Palette.Blue(),
        icon = R.drawable.ic_stars_ai_2,
        title = stringResource(com.evrilin.R.string.ask_to_rate_do_you_love_evrilin),
        message = stringResource(com.evrilin.R.string.ask_to_rate_we_are_happy_evrilin),
        actionText = stringResource(com.evrilin.R.string.ask_to_rate_i_love_it),
        actionIcon = InfoBannerDefaults.ActionIcon.close,
        payload = "askToRate",
        callbacks = callbacks,
    )
}

/**
 * Red palette with the info icon and only a close action; the payload "notificationsDenied" is
 * what sets it apart from the permanently denied banner, which has the same look.
 */
@Composable
private fun NotificationsDeniedBanner(
    modifier: Modifier = Modifier,
    callbacks: InfoBannerCallbacks
) {
    InfoBanner(
        modifier = modifier,
        colorScheme = InfoBannerDefaults.Palette.Red(),
        icon = InfoBannerDefaults.Icon.info,
        title = stringResource(com.evrilin.R.string.notifications_disabled_banner_title),
        message = stringResource(com.evrilin.R.string.notifications_disabled_banner_description),
        actionIcon = InfoBannerDefaults.ActionIcon.close,
        payload = "notificationsDenied",
        callbacks = callbacks,
    )
}

/**
 * Same look as the denied banner but with the permanently denied texts and its own payload string.
 */
@Composable
private fun NotificationsPermanentlyDeniedBanner(
    modifier: Modifier = Modifier,
    callbacks: InfoBannerCallbacks
) {
    InfoBanner(
        modifier = modifier,
        colorScheme = InfoBannerDefaults.Palette.Red(),
        icon = InfoBannerDefaults.Icon.info,
        title = stringResource(com.evrilin.R.string.notifications_disabled_permanently_banner_title),
        message = stringResource(com.evrilin.R.string.notifications_disabled_permanently_banner_description),
        actionIcon = InfoBannerDefaults.ActionIcon.close,
        payload = "notificationsPermanentlyDenied",
        callbacks = callbacks,
    )
}

/**
 * Turns the throwable into an EmptyVs2 and draws it with Placeholder; both buttons forward
 * vs.payload, so when the payload is null tapping either button does nothing.
 */
@Composable
private fun Error(
    modifier: Modifier = Modifier,
    throwable: Throwable,
    onPlaceholderActionClick: (EmptyVsReason2) -> Unit,
    onPlaceholderSecondaryActionClick: (EmptyVsReason2) -> Unit,
) {
    // The context is used to resolve the text values into plain strings for Placeholder.
    val context = LocalContext.current
    // For example, NoConversationsDueFilters keeps the shared no-conversations image and title but
    // swaps the subtitle for the filter one, while any throwable other than the two
    // ConversationListError cases falls back to toEmptyVs2.
    val vs = when (throwable) {
        is ConversationListError.NoConversations ->
            EmptyVs2(
                payload = throwable.reason,
                icon = R.drawable.img_no_conversations.toImageValue(),
                title = com.evrilin.R.string.title_empty_no_conversations.toTextValueResource(),
                subtitle = com.evrilin.R.string.subtitle_empty_no_conversations.toTextValueResource()
            )
        is ConversationListError.NoConversationsDueFilters ->
            EmptyVs2(
                payload = throwable.reason,
                icon = R.drawable.img_no_conversations.toImageValue(),
                title = com.evrilin.R.string.title_empty_no_conversations.toTextValueResource(),
                subtitle = com.evrilin.R.string.empty_view_subtitle_filter.toTextValueResource()
            )
        else -> throwable.toEmptyVs2()
    }
    // Each missing icon, title, subtitle or button value reaches Placeholder as null, and both
    // click lambdas read vs.payload at the moment of the click.
    Placeholder(
        modifier = modifier,
        imageRes = vs.icon?.id,
        title = vs.title?.getString(context),
        subtitle = vs.subtitle?.getString(context),
        primaryActionText = vs.button?.value?.getString(context),
        secondaryActionText = vs.secondButton?.value?.getString(context),
        primaryOnClick = { vs.payload?.let(onPlaceholderActionClick) },
        secondaryOnClick = { vs.payload?.let(onPlaceholderSecondaryActionClick) },
    )
}
