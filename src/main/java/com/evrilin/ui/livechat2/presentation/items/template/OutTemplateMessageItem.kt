/*
 * Draws one outgoing template message: the template content, then an 8 dp gap and the sender
 * avatar, all wrapped in a reaction layout and pushed to the bottom-end of a full-width box. When
 * the header is a document with a file, it tells the file observer to start watching that file
 * while the item is in composition, and to stop when the item leaves. The bubble colour set
 * depends on the bot flag, and only its background is passed on here, to colour the reactions. A
 * preview renders four sample states, one for each header kind.
 */
package com.evrilin.ui.livechat2.presentation.items.template

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageCallbacks2
import com.evrilin.ui.livechat2.presentation.items.common.file.FileVs
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks
import com.evrilin.ui.livechat2.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat2.presentation.items.file.FileObserverCallbacks
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors

/**
 * Media clicks and the file and text callbacks are forwarded unchanged to Template; only the file
 * observer callbacks and outMessageCallbacks are used directly here.
 */
@Composable
internal fun OutTemplateMessageItem(
    modifier: Modifier = Modifier,
    state: OutTemplateMessageVs,
    textCallbacks: TextItemCallbacks,
    onVideoClick: (url: String) -> Unit,
    onPhotoClick: (url: String) -> Unit,
    fileCallbacks: FileCallbacks,
    fileObserverCallbacks: FileObserverCallbacks,
    outMessageCallbacks: OutMessageCallbacks2,
) {
    (state.header as? OutTemplateMessageVs.Header.Document)?.file?.let { file ->
        DisposableEffect(state.id) {
            fileObserverCallbacks.onStartObserveFile(state.id, file.loadState.url, file.name)
            // The stop call uses the id and url captured when the effect started, so it pairs with
            // the earlier start call even if the state has changed since.
            onDispose { fileObserverCallbacks.onStopObserveFile(state.id, file.loadState.url) }
        }
    }
    // Full width plus BottomEnd alignment puts the wrapped bubble against the trailing edge, with
    // its bottom lined up to the box bottom.
    Box(modifier.fillMaxWidth().wrapContentHeight(), contentAlignment = Alignment.BottomEnd) {
        // Bot messages use the botMessage colour set and every other message uses outgoingMessage.
        val styleConfig = if (state.isBotMessage) {
            LiveChatTheme.colors.botMessage
        } else LiveChatTheme.colors.outgoingMessage
        // The reactions background is the bubble background, so the reaction chip matches the
        // bubble behind it.
        MessageReactionLayout(Modifier.wrapContentSize(), state.reactions, reactionsBackgroundColor = styleConfig.background) {
            // Bottom alignment keeps the avatar level with the bottom edge of the template,
            // however tall the template grows.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                Template(
                    state = state,
                    textCallbacks = textCallbacks,
                    onVideoClick = onVideoClick,
                    onPhotoClick = onPhotoClick,
                    fileCallbacks = fileCallbacks,
                )
                Spacer(modifier = Modifier.size(8.dp))
                // A click on the avatar passes the message id and payload to onErrorClicked. This
                // is the only use of outMessageCallbacks in this composable.
                MessageAvatar(Modifier.wrapContentSize(), state.avatar) {
                    outMessageCallbacks.onErrorClicked.invoke(state.id, state.payload)
                }
            }
        }
    }
}

@Preview("TemplateItem")
@Composable
private fun OutTemplateMessageItemPreview() {
    val modifier = Modifier.padding(4.dp)
    // One set of file callbacks and one set of observer callbacks is shared by all four preview
    // items.
    val fileCallbacks = FileCallbacks()
    val observerCallbacks = FileObserverCallbacks()
    LiveChatTheme(WhatsappLiveChatColors) {
        Column(
            Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A bot message with a text header and a footer, which shows the botMessage colours.
            // Keyboard is left at its default.
            val state1 = OutTemplateMessageVs(
                id = "",
                mId = "",
                reactions = REACTIONS,
                avatar = MessageAvatarVs.Bot,
                meta = MessageMetaVs("12:00"),
                header = OutTemplateMessageVs.Header.Text("Header"),
                body = "Body",
                footer = "Footer",
                isBotMessage = true,
            )
            // All the text callbacks are no-op lambdas, so taps in the preview do nothing.
            val textItemCallbacks1 = TextItemCallbacks({}, {}, {})
            val outMessageCallbacks1 = OutMessageCallbacks2({_,_-> })
            OutTemplateMessageItem(modifier, state1, textItemCallbacks1, {}, {}, fileCallbacks, observerCallbacks, outMessageCallbacks1)

            // An image header with an empty url, no footer, and three buttons, only the third of
            // which carries an icon.
            val state2 = OutTemplateMessageVs(
                id = "",
                mId = "",
                reactions = REACTIONS,
                avatar = MessageAvatarVs.Bot,
                meta = MessageMetaVs("12:00"),
                header = OutTemplateMessageVs.Header.Image(""),
                body = "Body",
                footer = null,
                keyboard = immutableListOf(
                    OutTemplateMessageVs.Button("Button 1"),
                    OutTemplateMessageVs.Button("Button 2"),
                    OutTemplateMessageVs.Button("Button 3", R.drawable.ic_city_home),
                ),
                isBotMessage = false,
            )
            val textItemCallbacks2 = TextItemCallbacks({}, {}, {})
            val outMessageCallbacks2 = OutMessageCallbacks2({_,_-> })
            OutTemplateMessageItem(modifier, state2, textItemCallbacks2, {}, {}, fileCallbacks, observerCallbacks, outMessageCallbacks2)

            // A video header with the long BODY text and a long footer, which shows wrapping
            // together with a middle button that has an icon.
            val state3 = OutTemplateMessageVs(
                id = "",
                mId = "",
                reactions = REACTIONS,
                avatar = MessageAvatarVs.Bot,
                meta = MessageMetaVs("12:00"),
                header = OutTemplateMessageVs.Header.Video("Header"),
                body = BODY,
                footer = "Footer text is not so smart",
                keyboard = immutableListOf(
                    OutTemplateMessageVs.Button("Button 1"),
                    OutTemplateMessageVs.Button("Button 2", com.evrilin.design.R.drawable.ic_message_templates),
                    OutTemplateMessageVs.Button("Button 3"),
                ),
                isBotMessage = false,
            )
            val textItemCallbacks3 = TextItemCallbacks({}, {}, {})
            val outMessageCallbacks3 = OutMessageCallbacks2({_,_-> })
            OutTemplateMessageItem(modifier, state3, textItemCallbacks3, {}, {}, fileCallbacks, observerCallbacks, outMessageCallbacks3)

            // The only sample with a document header, so it is the only one that starts the file
            // observer effect. It passes no reactions.
            val state4 = OutTemplateMessageVs(
                id = "",
                mId = "",
                avatar = MessageAvatarVs.Bot,
                meta = MessageMetaVs("12:00"),
                header = OutTemplateMessageVs.Header.Document(FileVs("", "file.txt", "PDF", 364_317_324L, FileLoadState.Idle(""))),
                body = BODY,
                footer = null,
                isBotMessage = false,
            )
            val textItemCallbacks4 = TextItemCallbacks({}, {}, {})
            val outMessageCallbacks4 = OutMessageCallbacks2({_,_-> })
            OutTemplateMessageItem(modifier, state4, textItemCallbacks4, {}, {}, fileCallbacks, observerCallbacks, outMessageCallbacks4)
        }
    }
}

/**
 * Long sample text with a URL in the middle, used by the third and fourth previews to show
 * wrapping across many lines.
 */
private const val BODY = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
    "https://google.com " +
    "Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, " +
    "when an unknown printer took a galley of type and scrambled it to make a type specimen book."
/**
 * Unicode escape sequences given as the reaction string to the first three previews.
 */
private const val REACTIONS = "\u2764\uFE0F\uD83D\uDE43"
