/*
 * Draws one outgoing file message in a chat list, in one of three looks taken from the view state:
 * note, bot message or ordinary outgoing. OutFileMessageItem picks a set of colors and asks the
 * observer callbacks to watch the file while the item stays composed under the same id. It then
 * puts the bubble and the avatar inside a reaction layout. OutFileContent draws the bubble either
 * as a colored FileMessage or as a yellow note card with a title above the file. The preview
 * composes all three variants.
 */
package com.evrilin.ui.livechat2.presentation.items.file.out

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageCallbacks2
import com.evrilin.ui.livechat2.presentation.items.common.file.FileVs
import com.evrilin.ui.livechat2.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat2.presentation.items.file.FileMessage
import com.evrilin.ui.livechat2.presentation.items.file.FileObserverCallbacks
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors

@Composable
@Suppress("LongMethod", "CognitiveComplexMethod")
fun OutFileMessageItem(
    modifier: Modifier = Modifier,
    state: OutFileMessageVs,
    fileCallbacks: FileCallbacks,
    fileObserverCallbacks: FileObserverCallbacks,
    outMessageCallbacks: OutMessageCallbacks2,
) {
    // These vals have no initializer, so Kotlin's definite-assignment check makes every when
    // branch set all seven; a new color must be added to each branch.
    val backgroundColor: Color
    val iconTint: Color
    val iconBackgroundTint: Color
    val primaryTextColor: Color
    val secondaryTextColor: Color
    val progressTint: Color
    val metaColor: Color
    // Order matters: isNote is tested first, so a state with both isNote and isBotMessage true is
    // styled as a note.
    when {
        // The note branch matches the bot branch except for the yellow background.
        state.isNote -> {
            backgroundColor = EvriLinTheme.colorPalettes.brandedYellow100
            iconTint = LightColors.neutral400
            iconBackgroundTint = LightColors.neutral
            primaryTextColor = LiveChatTheme.colors.botMessage.text
            secondaryTextColor = LiveChatTheme.colors.botMessage.secondaryText
            progressTint = EvriLinTheme.colorPalettes.brandedBlue300
            metaColor = LiveChatTheme.colors.botMessage.meta
        }
        state.isBotMessage -> {
            backgroundColor = LiveChatTheme.colors.botMessage.background
            iconTint = LightColors.neutral400
            iconBackgroundTint = LightColors.neutral
            primaryTextColor = LiveChatTheme.colors.botMessage.text
            secondaryTextColor = LiveChatTheme.colors.botMessage.secondaryText
            progressTint = EvriLinTheme.colorPalettes.brandedBlue300
            metaColor = LiveChatTheme.colors.botMessage.meta
        }
        else -> {
            // Plain outgoing messages take text and meta colors from outgoingMessage, and use a
            // neutral progress tint instead of the brand blue.
            backgroundColor = LiveChatTheme.colors.outgoingMessage.background
            iconTint = LightColors.neutral400
            iconBackgroundTint = LightColors.neutral
            primaryTextColor = LiveChatTheme.colors.outgoingMessage.text
            secondaryTextColor = LiveChatTheme.colors.outgoingMessage.secondaryText
            progressTint = LightColors.neutral400
            metaColor = LiveChatTheme.colors.outgoingMessage.meta
        }
    }
    // Keyed only on state.id: a new id disposes the old effect, sending a stop, and then starts
    // again. A change to the URL or the name under the same id does not restart it.
    DisposableEffect(state.id) {
        if (state.isObservable) {
            // Start is sent only when the state is observable, with the file's load URL and
            // display name.
            fileObserverCallbacks.onStartObserveFile(state.id, state.fileState.loadState.url, state.fileState.name)
        }
        // The stop runs on every dispose, whether or not a start was sent. Its URL comes from the
        // state captured when the effect began, so it repeats the URL that start used.
        onDispose { fileObserverCallbacks.onStopObserveFile(state.id, state.fileState.loadState.url) }
    }
    // The item takes the full row width so that the reaction layout can be pinned to the trailing
    // edge.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Aligned BottomEnd, which places the outgoing bubble at the right edge. The reactions
        // chip reuses the bubble color so it matches the variant.
        MessageReactionLayout(
            modifier = Modifier.align(Alignment.BottomEnd),
            reactions = state.reactions,
            reactionsBackgroundColor = backgroundColor,
            content = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // The bubble is capped at 260dp wide, so long file names wrap or shrink inside
                    // FileMessage instead of pushing the avatar off screen.
                    OutFileContent(
                        modifier = Modifier.widthIn(max = 260.dp),
                        state = state,
                        fileCallbacks = fileCallbacks,
                        backgroundColor = backgroundColor,
                        iconTint = iconTint,
                        iconBackgroundTint = iconBackgroundTint,
                        primaryTextColor = primaryTextColor,
                        secondaryTextColor = secondaryTextColor,
                        progressTint = progressTint,
                        metaColor = metaColor,
                    )
                    // The fixed 8dp gap keeps the avatar apart from the bubble; the avatar comes
                    // after the bubble, on its right.
                    Spacer(Modifier.size(8.dp))
                    // Tapping the avatar's error state passes the message id and payload to the
                    // out-message callbacks.
                    MessageAvatar(
                        modifier = Modifier.wrapContentSize(),
                        vs = state.avatar,
                        onErrorClick = { outMessageCallbacks.onErrorClicked(state.id, state.payload) },
                    )
                }
            },
        )
    }
}

/**
 * Draws the bubble itself from colors the caller resolved. The caller's modifier goes on the
 * outermost element in both paths, so the 260dp width cap applies to the whole bubble.
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
fun OutFileContent(
    modifier: Modifier = Modifier,
    state: OutFileMessageVs,
    fileCallbacks: FileCallbacks,
    backgroundColor: Color,
    iconTint: Color,
    iconBackgroundTint: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    progressTint: Color,
    metaColor: Color,
) {
    // Modifier order is clip, then background, then padding. This keeps the fill inside the 12dp
    // rounded corners and the padding inside the fill. Swapping clip and background would leave
    // square corners.
    if (!state.isNote) {
        FileMessage(
            modifier = modifier
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .padding(start = 10.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
            fileState = state.fileState,
            meta = state.meta,
            iconTint = iconTint,
            iconBackgroundTint = iconBackgroundTint,
            primaryTextColor = primaryTextColor,
            secondaryTextColor = secondaryTextColor,
            progressTint = progressTint,
            metaColor = metaColor,
            callbacks = fileCallbacks,
        )
    } else {
        // The note card is a Column that holds a title above the file. Its background is set
        // directly to brandedYellow100 rather than taken from backgroundColor, though the note
        // branch resolves the same color.
        Column(
            modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(12.dp))
                .background(EvriLinTheme.colorPalettes.brandedYellow100)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title comes from a string resource, so it follows the device locale.
            Text(
                text = stringResource(R.string.note_message_title),
                color = EvriLinTheme.colorPalettes.neutral300,
                style = EvriLinTheme.typography.body2,
            )
            // An 8dp gap separates the note title from the file row.
            Spacer(Modifier.size(8.dp))
            // The inner FileMessage gets no modifier and so no fill of its own. The Column
            // supplies the rounded yellow background and the padding around both children.
            FileMessage(
                fileState = state.fileState,
                meta = state.meta,
                iconTint = iconTint,
                iconBackgroundTint = iconBackgroundTint,
                primaryTextColor = primaryTextColor,
                secondaryTextColor = secondaryTextColor,
                progressTint = progressTint,
                metaColor = metaColor,
                callbacks = fileCallbacks,
            )
        }
    }
}

/**
 * Preview of the three variants on a neutral background, using the WhatsappLiveChatColors palette.
 */
@Preview
@Composable
fun OutFileMessageItemPreview() {
    // One observer instance is shared by all three items, and every id is empty, so all three
    // effects key on the same id.
    val obCallbacks = FileObserverCallbacks()
    LiveChatTheme(WhatsappLiveChatColors) {
        Column(
            Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A plain outgoing message whose file is still uploading.
            OutFileMessageItem(
                state = OutFileMessageVs(
                    id = "",
                    payload = null,
                    reactions = "❤️🙃",
                    meta = MessageMetaVs("12:00"),
                    avatar = MessageAvatarVs.Bot,
                    fileState = FileVs(
                        id = "",
                        name = "dummy.pdf",
                        extension = "PDF",
                        size = 123456L,
                        loadState = FileLoadState.Uploading(""),
                    ),
                    isNote = false,
                    isBotMessage = false,
                ),
                fileCallbacks = FileCallbacks(),
                fileObserverCallbacks = obCallbacks,
                outMessageCallbacks = OutMessageCallbacks2({ _, _ -> }),
            )
            // A note: isNote is true, so the yellow card with a title is drawn while the file
            // downloads.
            OutFileMessageItem(
                state = OutFileMessageVs(
                    id = "",
                    payload = null,
                    reactions = "❤️🙃",
                    meta = MessageMetaVs("12:00"),
                    avatar = MessageAvatarVs.Bot,
                    fileState = FileVs(
                        id = "",
                        name = "dummy.pdf",
                        extension = "PDF",
                        size = 123456L,
                        loadState = FileLoadState.Downloading(""),
                    ),
                    isNote = true,
                    isBotMessage = false,
                ),
                fileCallbacks = FileCallbacks(),
                fileObserverCallbacks = obCallbacks,
                outMessageCallbacks = OutMessageCallbacks2({ _, _ -> }),
            )
            // A bot message: isNote is false and isBotMessage is true, so the botMessage colors
            // are used.
            OutFileMessageItem(
                state = OutFileMessageVs(
                    id = "",
                    payload = null,
                    reactions = "❤️🙃",
                    meta = MessageMetaVs("12:00"),
                    avatar = MessageAvatarVs.Bot,
                    fileState = FileVs(
                        id = "",
                        name = "dummy.pdf",
                        extension = "PDF",
                        size = 123456L,
                        loadState = FileLoadState.Downloading(""),
                    ),
                    isNote = false,
                    isBotMessage = true,
                ),
                fileCallbacks = FileCallbacks(),
                fileObserverCallbacks = obCallbacks,
                outMessageCallbacks = OutMessageCallbacks2({ _, _ -> }),
            )
        }
    }
}
