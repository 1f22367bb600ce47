/*
 * Renders the live chat conversation list from a view model's state. The public overload reads the
 * state and passes it on, with the view model acting as the callbacks. The private overload
 * forwards lifecycle events and lets a wrapper pick between a placeholder and the loaded list.
 * Each list item kind maps to its own row, and banner actions return through InfoBannerCallbacks
 * with the item as the payload. The same state also drives the rate dialogs, the scroll back to
 * the top on filter changes, and a paging handler that counts only conversation rows.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.common.presentation.paging.action.PagingActionItem
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.component.infobanner.InfoBannerCallbacks
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.component.progressitem.ProgressItem
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.asktorate.presentation.asktorate.AskToRateDialog
import com.evrilin.ui.asktorate.presentation.remondtorate.RemindToRateDialog
import com.evrilin.ui.livechat.conversation.base.presentation.LazyListPagingHandler
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.AiLabelDisabledBannerItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.AskToRateItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.ConversationItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.ConversationItemVs
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.NotificationsDeniedItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.NotificationsPermanentlyDeniedItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.PagingProgressItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.PagingRetryItem
import com.evrilin.R

@Composable
fun ConversationListScreen(
    modifier: Modifier = Modifier,
    viewModel: ConversationListViewModel,
) {
    // Each new state value recomposes this function and reaches the private overload below.
    val vs = viewModel.state.collectAsStateLifecycleAware().value
    // The view model is passed as the callbacks object, so it must implement
    // ConversationListCallbacks; every click and lifecycle event ends up there.
    ConversationListScreen(
        modifier = modifier,
        vs = vs,
        callbacks = viewModel
    )
}

@Composable
private fun ConversationListScreen(
    modifier: Modifier = Modifier,
    vs: ContentVs2<ConversationListVs>,
    callbacks: ConversationListCallbacks,
) {
    // Only the create, resume and pause events are forwarded; the callbacks get no hook for stop
    // or destroy.
    LifecycleEffects(
        onCreate = callbacks::onScreenCreate,
        onResume = callbacks::onScreenResume,
        onPause = callbacks::onScreenPause
    )
    // ContentWrapper decides from vs what to show, so Content only runs with a loaded
    // ConversationListVs; the two placeholder buttons route to separate callbacks.
    ContentWrapper(
        vs = vs,
        callbacks = EmptyViewCallbacks2(
            onButtonClick = callbacks::onPlaceholderActionClick,
            onSecondButtonClick = callbacks::onPlaceholderSecondaryActionClick
        )
    ) { vs ->
        Content(vs, callbacks)
    }
}

@Composable
private fun Content(vs: ConversationListVs, callbacks: ConversationListCallbacks) {
    // The list state is remembered, so it survives state updates, and is shared by the
    // scroll-to-top effect and the paging handler below.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 8.dp)
    ) {
        // Keys come from each item's id, so ids must be unique across all item kinds, banners and
        // paging rows included, or LazyColumn fails on the duplicate key; contentType by runtime
        // class lets rows of one kind reuse compositions.
        items(
            count = vs.items.size,
            key = { vs.items[it].id },
            contentType = { vs.items[it].javaClass }
        ) {
            // Banner and paging items are singletons matched by equality; ConversationItemVs and
            // AiLabelDisabledBannerItem are matched by type because they carry data.
            when (val item = vs.items[it]) {
                is ConversationItemVs -> {
                    ConversationItem(
                        modifier = Modifier.fillMaxWidth(),
                        state = item,
                        onClick = callbacks::onConversationItemClick
                    )
                }
                // The three fixed banners share one padding and the same callbacks, and their
                // payload tells the callbacks which banner was acted on.
                AskToRateItem -> AskToRateBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    callbacks = callbacks
                )
                NotificationsDeniedItem -> NotificationsDeniedBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    callbacks = callbacks
                )
                NotificationsPermanentlyDeniedItem -> NotificationsPermanentlyDeniedBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    callbacks = callbacks
                )
                is AiLabelDisabledBannerItem -> AiLabelDisabledBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    item = item,
                    callbacks = callbacks
                )

                // The progress and retry rows are paging footers placed in the item list by the
                // state, not by this screen.
                PagingProgressItem -> ProgressItem(Modifier.fillMaxWidth())
                // Retry always requests the NEXT direction, so it can only recover a failed load
                // further down the list.
                PagingRetryItem -> PagingActionItem(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.btn_retry),
                    onClick = { callbacks.onPagingActionClick(PagingDirection.NEXT) }
                )
            }
        }
    }

    // Scroll back to the top whenever the filters change, except on the first composition.
    var isInitialFilter by remember { mutableStateOf(true) }
    // The effect restarts whenever filtersHash changes; its first run only clears the flag. For
    // example, entering with hash A causes no scroll, and a later change to B animates to item 0.
    // The flag resets if Content leaves composition and then returns.
    LaunchedEffect(vs.filtersHash) {
        if (isInitialFilter) {
            isInitialFilter = false
            return@LaunchedEffect
        }
        listState.animateScrollToItem(0)
    }

    // At most one dialog is shown; any other value, including null, shows none.
    when (vs.dialog) {
        ConversationListVs.Dialog.ASK_TO_RATE -> AskToRateDialog(callbacks = callbacks)
        ConversationListVs.Dialog.REMIND_TO_RATE -> RemindToRateDialog(callbacks = callbacks)
        else -> {}
    }

    // The handler sees only conversation rows, so banners and footers don't skew paging: 20
    // conversations plus two banners and a progress row give a count of 20.
    LazyListPagingHandler(
        listState = listState,
        count = vs.items.count { it is ConversationItemVs },
        pagingCallbacks = callbacks
    )
}

@Composable
@Suppress("FunctionName")
private fun AskToRateBanner(
    modifier: Modifier = Modifier,
    callbacks: InfoBannerCallbacks,
) {
    // This is the only fixed banner with action text. Its payload, AskToRateItem, lets the shared
    // InfoBannerCallbacks tell this banner's action or close apart from the others.
    InfoBanner(
        modifier = modifier,
        colorScheme = InfoBannerDefaults.Palette.Blue(),
        icon = com.evrilin.design.R.drawable.ic_health,
        title = stringResource(R.string.ask_to_rate_do_you_love_evrilin),
        message = stringResource(R.string.ask_to_rate_we_are_happy_evrilin),
        actionText = stringResource(R.string.ask_to_rate_i_love_it),
        actionIcon = InfoBannerDefaults.ActionIcon.close,
        callbacks = callbacks,
        payload = AskToRateItem
    )
}

@Composable
@Suppress("FunctionName")
private fun NotificationsDeniedBanner(
    modifier: Modifier = Modifier,
    callbacks: InfoBannerCallbacks,
) {
    // A red banner with only a close icon and no action text, so the only interaction it offers is
    // dismissal.
    InfoBanner(
        modifier = modifier,
        colorScheme = InfoBannerDefaults.Palette.Red(),
        icon = InfoBannerDefaults.Icon.info,
        title = stringResource(R.string.notifications_disabled_banner_title),
        message = stringResource(R.string.notifications_disabled_banner_description),
        actionIcon = InfoBannerDefaults.ActionIcon.close,
        callbacks = callbacks,
        payload = NotificationsDeniedItem
    )
}

@Composable
@Suppress("FunctionName")
private fun NotificationsPermanentlyDeniedBanner(
    modifier: Modifier = Modifier,
    callbacks: InfoBannerCallbacks,
) {
    // Looks the same as the denied banner and differs only in its strings and payload, which keep
    // the callbacks able to tell the two apart.
    InfoBanner(
        modifier = modifier,
        colorScheme = InfoBannerDefaults.Palette.Red(),
        icon = InfoBannerDefaults.Icon.info,
        title = stringResource(R.string.notifications_disabled_permanently_banner_title),
        message = stringResource(R.string.notifications_disabled_permanently_banner_description),
        actionIcon = InfoBannerDefaults.ActionIcon.close,
        callbacks = callbacks,
        payload = NotificationsPermanentlyDeniedItem
    )
}

@Composable
private fun AiLabelDisabledBanner(
    modifier: Modifier = Modifier,
    item: AiLabelDisabledBannerItem,
    callbacks: InfoBannerCallbacks,
) {
    // Admins get the label text and a turn-on button. Other users get the same text, a blank line
    // and the admin-only notice, with a null action so no button appears. The action spinner
    // follows item.isLoading, and the whole item is the payload, so the callbacks can read its
    // label and flags.
    val (body, action) = if (item.isAdmin) {
        stringResource(R.string.conversation_label_banner_disabled_text, item.labelName) to stringResource(R.string.conversation_label_button_turn_on)
    } else {
        stringResource(R.string.conversation_label_banner_disabled_text, item.labelName) +
            "\n\n" +
            stringResource(R.string.conversation_label_admin_only_notice) to null
    }
    InfoBanner(
        modifier = modifier,
        colorScheme = InfoBannerDefaults.Palette.Blue(),
        icon = InfoBannerDefaults.Icon.info,
        message = body,
        actionText = action,
        actionButtonLoading = item.isLoading,
        callbacks = callbacks,
        payload = item
    )
}

/**
 * Maps an EmptyVs2 onto Placeholder. Any null icon, title, subtitle or button leaves that slot
 * empty.
 */
@Composable
private fun Error(
    modifier: Modifier = Modifier,
    vs: EmptyVs2,
    onButtonClick: (EmptyVsReason2) -> Unit,
    onSecondButtonClick: (EmptyVsReason2) -> Unit,
) {
    // The context is needed to turn the state's text values into strings.
    val context = LocalContext.current
    // Each click passes vs.payload to its handler; when the payload is null the click does
    // nothing.
    Placeholder(
        modifier = modifier,
        imageRes = vs.icon?.id,
        title = vs.title?.getString(context),
        subtitle = vs.subtitle?.getString(context),
        primaryActionText = vs.button?.value?.getString(context),
        secondaryActionText = vs.secondButton?.value?.getString(context),
        primaryOnClick = { vs.payload?.let(onButtonClick) },
        secondaryOnClick = { vs.payload?.let(onSecondButtonClick) },
    )
}
