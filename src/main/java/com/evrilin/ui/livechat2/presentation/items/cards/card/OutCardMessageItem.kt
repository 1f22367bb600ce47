/*
 * Renders an outgoing card message in a live chat list. The message content and the sender avatar
 * sit in one row, wrapped in a reaction layout and aligned to the bottom trailing corner of a
 * full-width box. OutCardMessageItem reads everything it shows from an OutCardMessageVs. It passes
 * text interactions on to TextItemCallbacks, and an avatar error tap reports the message id and
 * payload through OutMessageCallbacks2. OutCardMessageItemPreview builds one sample state and
 * feeds it to the same item.
 */
package com.evrilin.ui.livechat2.presentation.items.cards.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat2.presentation.items.cards.base.Card
import com.evrilin.ui.livechat2.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageCallbacks2
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme

@Composable
fun OutCardMessageItem(
    modifier: Modifier = Modifier,
    state: OutCardMessageVs,
    textCallbacks: TextItemCallbacks,
    outMessageCallbacks: OutMessageCallbacks2,
) {
    // Filling the width while aligning content to BottomEnd pushes the bubble to the trailing
    // side, which is where outgoing messages go.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // Reactions are drawn over the bot message background color, so their backdrop comes from
        // the theme rather than from the card itself.
        MessageReactionLayout(
            modifier = Modifier.wrapContentSize(),
            reactions = state.reactions,
            reactionsBackgroundColor = LiveChatTheme.colors.botMessage.background
        ) {
            // Bottom alignment keeps the avatar level with the card's lower edge, however tall the
            // title, subtitle, image and keyboard make the card.
            Row(verticalAlignment = Alignment.Bottom) {
                Card(
                    state = state.obraVio,
                    textCallbacks = textCallbacks
                )

                // The fixed 8 dp gap separates the card from the avatar.
                Spacer(Modifier.size(8.dp))

                // The error tap passes both id and payload, so the handler can identify the failed
                // message and has its payload to act on.
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    vs = state.avatar,
                    onErrorClick = {
                        outMessageCallbacks.onErrorClicked(state.id, state.payload)
                    }
                )
            }
        }
    }
}

@Composable
fun OutCardMessageItemPreview() {
    // Wrapping the sample in remember keeps the same state instance across recompositions, so it
    // is not rebuilt on every redraw.
    val state = remember {
        OutCardMessageVs(
            id = "1",
            payload = "1",
            obraVio = ObraVio(
                title = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
                subTitle = "It is a long established fact that a reader will be distracted by the readable content of a page when looking at its layout. " +
                        "The point of using Lorem Ipsum is that it has a more-or-less normal distribution of letters, " +
                        "as opposed to using 'Content here, content here', making it look like readable English. ",
                keyboard = immutableListOf("First", "Second", "Third"),
                image = ObraVio.CardImageVs(
                    url = "https://picsum.photos/200/300",
                    size = ImageSizeDto(600, 338, 100000),
                    aspectRatio = CardImageAR.Horizontal
                ),
                meta = MessageMetaVs(
                    text = "4:20 PM",
                )
            ),
            avatar = null
        )
    }
    // The callbacks here are empty lambdas, so interacting with the sample triggers no side
    // effects.
    OutCardMessageItem(
        state = state,
        textCallbacks = TextItemCallbacks({}, {}, {}),
        outMessageCallbacks = OutMessageCallbacks2(onErrorClicked = { _, _ -> })
    )
}
