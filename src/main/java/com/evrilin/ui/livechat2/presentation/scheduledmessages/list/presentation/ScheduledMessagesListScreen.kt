/*
 * Renders the scheduled-messages screen in Jetpack Compose from a ContentVs2 state that holds an
 * immutable list of items. ScheduledMessagesListScreen adds the theme, a scaffold and a top bar.
 * It hands the state to Content, which passes it to ContentWrapper. The list that ContentWrapper
 * hands back goes into a LazyColumn, and each item is sent to a row composable by its variant. No
 * state is kept here: every click is passed up through hoisted callbacks.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

/**
 * The top-bar text action calls onActionClick and the navigation icon calls onNavigationClick. The
 * other five callbacks go unchanged to Content.
 */
@Composable
fun ScheduledMessagesListScreen(
    state: ContentVs2<ImmutableList<ScheduledMessageItemVs>>,
    onMessageLongClick: () -> Unit,
    onActionClick: () -> Unit,
    onPlaceholderActionClick: () -> Unit,
    onNavigationClick: () -> Unit,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onContextItemClick: (ContextMenuItemVs) -> Unit
) {
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = stringResource(R.string.scheduled_messages_list_title),
                    onNavigationIconClick = onNavigationClick,
                    actions = {
                        ActionTextButton(
                            stringResource(R.string.scheduled_messages_list_action),
                            true,
                            false,
                            onActionClick
                        )
                    }
                )
            },
            content = {
                Content(
                    state,
                    onMessageLongClick,
                    onPlaceholderActionClick,
                    onEmptyViewButtonClick,
                    onContextItemClick,
                )
            }
        )
    }
}

/**
 * Content has no state or layout of its own. It wires the item variants and the empty-view
 * callbacks to the list.
 */
@Composable
fun Content(
    state: ContentVs2<ImmutableList<ScheduledMessageItemVs>>,
    onMessageLongClick: () -> Unit,
    onPlaceholderActionClick: () -> Unit,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onContextItemClick: (ContextMenuItemVs) -> Unit,
) {
    // The trailing lambda builds rows from the list ContentWrapper gives it. An empty-view button
    // click comes back with its EmptyVsReason2, so the caller can tell which reason was on screen.
    ContentWrapper(
        state,
        callbacks = EmptyViewCallbacks2(onEmptyViewButtonClick)
    ) { list ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 8.dp),
        ) {
            items(list) { item ->
                when (item) {
                    // Placeholder is matched by equality, not with is, so it is treated as one
                    // shared value.
                    ScheduledMessageItemVs.Placeholder -> {
                        PlaceholderItem(onPlaceholderActionClick)
                    }

                    is ScheduledMessageItemVs.Message -> {
                        // Each message row gets a plain Modifier. onMessageLongClick takes no
                        // arguments, so it does not report which message was pressed. A
                        // context-menu click reports only the chosen ContextMenuItemVs.
                        ScheduledMessageItem(
                            Modifier,
                            item,
                            onMessageLongClick,
                            onContextItemClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * The empty-view component is reused here as an inline list row. It shows a tap icon, the long-tap
 * hint and an outlined "got it" button.
 */
@Composable
private fun PlaceholderItem(onPlaceholderActionClick: () -> Unit) {
    EmptyView(
        state = EmptyVs2(
            icon = DesignR.drawable.ic_tap.toImageValue(2131100513),
            title = R.string.scheduled_messages_context_menu_long_tap.toTextValueResource(),
            button = TextButtonVs(
                text = R.string.btn_got_it.toTextValueResource(),
                variant = VariantDefaults.Outlined.blue,
                contentPadding = PaddingValues(horizontal = 12.dp),
            )
        ),
        callbacks = EmptyViewCallbacks2(
            onButtonClick = { onPlaceholderActionClick() },
        ),
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 16.dp)
    )
}

/**
 * This preview shows the placeholder row together with message rows of different shapes.
 */
@Preview
@Composable
fun ScheduledMessagesListScreenPreview() {
    // One message is long on a single line and one has three lines, so the preview shows text
    // wrapping. The six empty lambdas fill the screen's callbacks in the order they are declared.
    ScheduledMessagesListScreen(
        state = ContentVs2.Data(
            immutableListOf(
                ScheduledMessageItemVs.Placeholder,
                ScheduledMessageItemVs.Message(
                    text = "First message! First message! First message! First message! First message!".toTextValueChars(),
                    ts = 1670939471L,
                    avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue()
                ),
                ScheduledMessageItemVs.Message(
                    text = "Second message!\nThree lines inside.\nIt's third".toTextValueChars(),
                    ts = 16709362380L,
                    avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue()
                ),
                ScheduledMessageItemVs.Message(
                    text = "Third message!".toTextValueChars(),
                    ts = 16709362220L,
                    avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue()
                ),
            )
        ),
        {}, {}, {}, {}, {}, {}
    )
}
