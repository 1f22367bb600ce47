/*
 * Renders an incoming video message as a card: a Glide-loaded, center-cropped thumbnail, with a
 * play icon, a time bubble and a reaction chip positioned against it through ConstraintLayout
 * references. Tapping the thumbnail passes the whole payload to the caller's onPlayClick, but only
 * when the payload has a URL. Each optional overlay is drawn only when its field in the view state
 * is non-null. A preview builds sample state and shows the card on the theme's neutral background.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.items.video.`in`

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaBubble
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageReaction
import com.evrilin.ui.livechat2.presentation.items.video.VideoMessagePayload
import com.skydoves.landscapist.glide.GlideImage

/**
 * Draws one incoming video bubble from vs; the composable keeps no state of its own apart from the
 * remembered interaction source for the click.
 */
@Composable
fun InVideoMessage(
    vs: InVideoMessageVs,
    onPlayClick: (VideoMessagePayload) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .width(200.dp)
            .defaultMinSize(minHeight = 160.dp)
            .padding(horizontal = 8.dp, vertical = 2.dp),
    ) {
        // All four references are created on every composition, even when the icon, meta or
        // reaction is skipped; message is the anchor the other three attach to.
        val (play, messageMeta, message, reactionRef) = createRefs()
        // The thumbnail is pinned to the parent's top-start; failure = {} draws nothing when
        // loading fails, so the card then shows only its border and any overlays.
        GlideImage(
            imageModel = vs.payload.url,
            modifier = Modifier
                .constrainAs(message){
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clip(RoundedCornerShape(12.dp))
                .size(200.dp, 160.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(
                        bounded = false
                    ),
                    enabled = vs.payload.url != null
                ) { onPlayClick(vs.payload) }
                .border(
                    BorderStroke(
                        width = 1.dp,
                        color = EvriLinTheme.colorPalettes.neutral200
                    ),
                    shape = RoundedCornerShape(12.dp)
                ),
            requestOptions = { RequestOptions.centerCropTransform() },
            contentScale = ContentScale.Crop,
            failure = {}
        )
        // Uses the same null check as the clickable's enabled flag, so the play icon appears
        // exactly when a tap can start playback.
        if (vs.payload.url != null) {
            Icon(
                modifier = Modifier
                    .constrainAs(play) {
                        // Centers the icon both ways over the thumbnail rather than over the
                        // padded layout.
                        centerTo(message)
                    },
                painter = painterResource(id = R.drawable.ic_video_message_play),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        if (vs.meta != null) {
            // The bubble gets its own EvriLinTheme call with false, and its colors are also passed
            // explicitly as 40% black background and white text so they hold over any image.
            EvriLinTheme(false) {
                MessageMetaBubble(
                    modifier = Modifier.constrainAs(messageMeta) {
                        // Places the bubble 8 dp inside the thumbnail's bottom-end corner.
                        bottom.linkTo(message.bottom, 8.dp)
                        end.linkTo(message.end, 8.dp)
                    },
                    vs = vs.meta,
                    backgroundColor = Color.Black.copy(alpha = 0.4f),
                    textColor = Color.White,
                )
            }
        }
        if (vs.reactions != null) {
            MessageReaction(
                modifier = Modifier
                    .constrainAs(reactionRef){
                        // The chip's top is constrained to the thumbnail's bottom, then the offset
                        // below shifts it up 8 dp so it overlaps the lower edge; offset moves only
                        // drawing, not the constraint.
                        top.linkTo(message.bottom)
                        start.linkTo(message.start, 8.dp)
                    }
                    .offset(y = (-8).dp),
                text = vs.reactions
            )
        }
    }
}

@Preview
@Composable
fun PreviewInDalleDor(){
    // Sample state with an empty id and no group; the non-null URL makes the play icon and click
    // active in the preview.
    val vs = InVideoMessageVs(
        id = "", group = null,
        payload = VideoMessagePayload("https://media.example/video/sample_file"),
        meta = MessageMetaVs("22:56"),
        reactions = "❤️".toTextValueChars()
    )
    EvriLinTheme {
        Box(modifier = Modifier
            .background(EvriLinTheme.colorPalettes.neutral)
            .padding(8.dp)
            .wrapContentSize(), contentAlignment = Alignment.TopStart){
            EvriLinTheme {
                // The click lambda is empty because the preview only shows layout.
                InVideoMessage(vs){}
            }
        }
    }
}
