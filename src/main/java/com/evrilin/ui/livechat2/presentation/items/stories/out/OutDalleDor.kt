/*
 * Draws an outgoing story message as a ConstraintLayout row whose parts line up against its end
 * edge, and builds a sample of it from fixed data. OutDalleDor places an avatar, a vertical line,
 * a title and a story preview, and gives the whole state and the optional click handler to the
 * preview. PreviewOutDalleDor wraps a DalleDorVs in an OutDalleDorVs and renders it on a neutral
 * background.
 */
package com.evrilin.ui.livechat2.presentation.items.stories.out

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.evrilin.R
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorVs

@Composable
fun OutDalleDor(
    state: OutDalleDorVs,
    onClick: ((DalleDorPayloadAction) -> Unit)? = null,
) {
    EvriLinTheme {
        ConstraintLayout(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
        ) {
            // All four refs are created first because the avatar and line blocks link to preview,
            // whose composable comes later in this scope.
            val (avatar, line, title, preview) = createRefs()

            // Sender logo, pinned to the end and aligned with the bottom of the story preview
            OutStoryAvatar(
                logo = state.iconRight,
                modifier = Modifier.constrainAs(avatar) {
                    bottom.linkTo(preview.bottom)
                    end.linkTo(parent.end)
                },
            )
            // Vertical line stretched from the top down to the bottom of the story preview
            OutStoryLine(
                modifier = Modifier.constrainAs(line) {
                    top.linkTo(parent.top)
                    bottom.linkTo(preview.bottom)
                    // Reading from the end, the order is avatar, an 8dp gap, the line, a 16dp gap,
                    // then the title and preview, all inside the 8dp outer padding.
                    end.linkTo(avatar.start, 8.dp)
                    // The line's height becomes the distance from the parent top to the preview
                    // bottom, so it spans both title and preview.
                    height = Dimension.fillToConstraints
                },
            )
            OutStoryTitle(
                text = state.title,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    end.linkTo(line.start, 16.dp)
                },
            )
            // onClick is passed through unchanged, so it may be null here.
            OutDradeLix(
                state = state,
                onClick = onClick,
                modifier = Modifier.constrainAs(preview) {
                    // The preview sits 8dp below the title; because the avatar's bottom follows
                    // the preview's bottom, a taller preview moves the avatar down too.
                    top.linkTo(title.bottom, 8.dp)
                    end.linkTo(line.start, 16.dp)
                },
            )
        }
    }
}

@Composable
fun PreviewOutDalleDor() {
    val metaInfo = MessageMetaVs(
        text = "22:56",
    )

    // This inner state reaches OutDalleDorVs as its message field.
    val previewState = DalleDorVs(
        title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
        subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
        meta = metaInfo,
    )


    // randomId runs again on every recomposition, since the value is not remembered.
    val vs = OutDalleDorVs(
        id = randomId(),
        payload = DalleDorPayloadAction(null, DalleDorSource.POST_SHARE),
        iconRight = LoadableContentVs.Content(
            value = com.evrilin.design.R.drawable.ic_bot_round.toImageValue(),
        ),
        title = R.string.message_out_story_reply.toTextValueResource(),
        reactions = "❤️\uD83D\uDE43".toTextValueChars(),
        message = previewState,
        isBotMessage = true,
    )

    // wrapContentSize lets the box shrink to the message, so the background covers only the
    // message plus 8dp of padding.
    EvriLinTheme {
        Box(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            OutDalleDor(
                state = vs,
                onClick = {},
            )
        }
    }
}
