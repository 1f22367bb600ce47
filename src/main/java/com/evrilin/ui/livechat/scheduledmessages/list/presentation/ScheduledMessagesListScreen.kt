/*
 * Draws the scheduled-messages list screen from a single view state and forwards every user action
 * through callback parameters, so the screen itself holds no state. The public screen builds a
 * themed scaffold whose app bar shows a title and an optional action, then hands the content
 * state, the optional inline notice and the remaining callbacks to the private Content function.
 * Content lets ContentWrapper handle the non-data states and renders the message list, with the
 * notice as a leading row, when data is present. A preview function feeds in sample data.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

/**
 * Every parameter except state is an event callback. Only onEmptyViewButtonClick and
 * onMessageContextItemClick receive a value, which tells the caller which empty-view reason or
 * context-menu item was tapped.
 */
@Composable
fun ScheduledMessagesListScreen(
    state: ScheduledMessagesListVs,
    onMessageLongClick: () -> Unit,
    onActionClick: () -> Unit,
    onPlaceholderActionClick: () -> Unit,
    onNavigationClick: () -> Unit,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onMessageContextItemClick: (ContextMenuItemVs) -> Unit,
) {
    // The theme wraps the scaffold, so the app bar and the content both read the same theme
    // values.
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                AppBar(
                    title = stringResource(id = R.string.scheduled_messages_list_title),
                    actions = {
                        if (state.isActionEnabled) {
                            // The action button exists only while state.isActionEnabled is true.
                            // When it is false, the actions slot is empty rather than showing a
                            // disabled button.
                            ActionTextButton(
                                stringResource(id = R.string.scheduled_messages_list_action),
                                true,
                                onClick = onActionClick,
                            )
                        }
                    },
                    onNavigationClick = onNavigationClick,
                )
            },
            content = {
                Content(
                    state.content,
                    state.inlineNotice,
                    onMessageLongClick,
                    onPlaceholderActionClick,
                    onEmptyViewButtonClick,
                    onMessageContextItemClick,
                )
            }
        )
    }
}

/**
 * Receives the pieces of state it needs as separate arguments instead of the whole screen state.
 * Each callback is passed through unchanged, so the parent decides what every tap does.
 */
@Composable
private fun Content(
    vs: ContentVs2<ImmutableList<ScheduledMessagesListVs.Message>>,
    inlineNotice: EmptyVs2?,
    onMessageLongClick: () -> Unit,
    onPlaceholderActionClick: () -> Unit,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onMessageContextItemClick: (ContextMenuItemVs) -> Unit,
) {
    // ContentWrapper gets the full content state plus callbacks that carry only the primary
    // empty-view button. Its trailing lambda receives the message list as data, which the
    // LazyColumn below renders.
    ContentWrapper(
        vs = vs,
        callbacks = EmptyViewCallbacks2(onEmptyViewButtonClick),
    ) { data ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 8.dp),
            content = {
                if (inlineNotice != null) {
                    // The notice is added as the first lazy item, so it scrolls away with the
                    // messages instead of staying pinned. When inlineNotice is null, the column
                    // holds only the message rows.
                    item {
                        // Both notice buttons are wired to callbacks. The first reports its reason
                        // through onEmptyViewButtonClick, and the second calls
                        // onPlaceholderActionClick while ignoring any argument it is given.
                        EmptyView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            state = inlineNotice,
                            callbacks = EmptyViewCallbacks2(
                                onButtonClick = onEmptyViewButtonClick,
                                onSecondButtonClick = { onPlaceholderActionClick() },
                            )
                        )
                    }
                }

                items(data) { message ->
                    ScheduledMessageItem(
                        state = message,
                        onLongClick = onMessageLongClick,
                        onContextItemClick = onMessageContextItemClick,
                    )
                }
            }
        )
    }
}

/**
 * Renders the screen in the IDE preview only, with fixed sample content.
 */
@Composable
@Preview
fun ScheduledMessagesListScreenPreview() {
    // The sample texts cover a long single line, a text with embedded newlines and a short line,
    // so wrapping and multi-line layout can both be checked.
    val data = immutableListOf(
        ScheduledMessagesListVs.Message(
            text = "First message! First message! First message! First message! First message!".toTextValueChars(),
            ts = 1670939471,
            avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue(),
        ),
        ScheduledMessagesListVs.Message(
            text = "Second message!\nThree lines inside.\nIt's third".toTextValueChars(),
            ts = 16709362380,
            avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue(),
        ),
        ScheduledMessagesListVs.Message(
            text = "Third message!".toTextValueChars(),
            ts = 16709362220,
            avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue(),
        )
    )
    // Sample notice with no title, made of a tinted icon, a subtitle string resource and an
    // outlined button with narrowed horizontal padding.
    val inlineNotice = EmptyVs2(
        title = null,
        icon = com.evrilin.design.R.drawable.ic_tap.toImageValue(
            tint = com.evrilin.design.R.color.neutral_300
        ),
        subtitle = R.string.scheduled_messages_context_menu_long_tap.toTextValueResource(),
        button = TextButtonVs(
            text = R.string.btn_got_it.toTextValueResource(),
            variant = VariantDefaults.Outlined.blue,
            contentPadding = PaddingValues(horizontal = 12.dp)
        ),
    )

    // Uses the Data content state with the action enabled and the notice present, so the app-bar
    // action, the notice row and all three messages show together. Every callback is a no-op.
    ScheduledMessagesListScreen(
        state = ScheduledMessagesListVs(
            content = ContentVs2.Data(data),
            isActionEnabled = true,
            inlineNotice = inlineNotice,
        ),
        onMessageLongClick = {},
        onActionClick = {},
        onPlaceholderActionClick = {},
        onNavigationClick = {},
        onEmptyViewButtonClick = {},
        onMessageContextItemClick = {},
    )
}
