/*
 * Lays out an outgoing audio message row: a full-width ConstraintLayout creates references for the
 * bubble and the avatar, then hands constraint modifiers, colors, state and callbacks to
 * OutAudioMessageConstraintContent, which draws both. toIcon maps each AudioStatus to a drawable,
 * all tinted with the same constant neutral color. The preview stacks four sample states in one
 * themed column.
 */
package com.evrilin.ui.livechat2.presentation.items.audio.out

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.R
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat2.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs

/**
 * Passes state and callbacks through unchanged; only the layout constraints and outer spacing are
 * decided here.
 */
@Composable
fun OutAudioMessage(
    state: OutAudioMessageVs,
    backgroundColor: Color,
    actionButtonColor: Color,
    textColor: Color,
    callbacks: OutAudioMessageCallbacks
) {
    // Wraps the row in the theme so the content below reads theme values.
    EvriLinTheme {
        // Padding comes before fillMaxWidth, so the row keeps an 8dp inset on each side, 16dp in
        // total, inside the full width.
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 2.dp)
                .fillMaxWidth()
        ) {
            // Both references from createRefs are used: one for the bubble and one for the avatar.
            val (message, avatar) = createRefs()

            // The content applies these modifiers to its own bubble and avatar; without them,
            // neither would get these constraints.
            OutAudioMessageConstraintContent(
                state,
                backgroundColor,
                actionButtonColor,
                textColor,
                callbacks,
                messageModifier = Modifier.constrainAs(message) {
                    // Only the bubble's end is linked, to the avatar's start; its start, top and
                    // bottom are left unconstrained here.
                    end.linkTo(avatar.start)
                },
                // The avatar sits at the end of the row, aligned with the bottom of the bubble
                avatarModifier = Modifier.constrainAs(avatar, OutAudioMessageBottomEndConstraint(message)),
            )
        }
    }
}

/**
 * The when covers all three statuses, so a new status needs a new branch here. PLAY and PLAYING
 * use filled play and pause icons, and ERROR uses the outline play icon.
 */
internal fun AudioStatus.toIcon(): ImageValue.Resource = when (this) {
    AudioStatus.PLAY -> R.drawable.ic_play_filled.toImageValue(R.color.neutral_400_constant)
    AudioStatus.PLAYING -> R.drawable.ic_pause_filled.toImageValue(R.color.neutral_400_constant)
    AudioStatus.ERROR -> R.drawable.ic_play.toImageValue(R.color.neutral_400_constant)
}

/**
 * Renders four outgoing messages that differ in status, bot flag, reactions, avatar loading state
 * and meta icon.
 */
@Preview
@Composable
private fun PreviewOutAudioMessage() {
    // The only sample with reactions, in PLAY status with a loaded avatar.
    val message1 = OutAudioMessageVs(
        id = randomId(),
        payload = AudioPlaybackPayloadAction("", ""),
        iconRight = LoadableContentVs.Content(R.drawable.ic_bot_round.toImageValue()),
        reactions = "\uD83E\uDDE1".toTextValueChars(),
        status = AudioStatus.PLAY,
        meta = MessageMetaVs("4:20 PM"),
        isBotMessage = false,
    )
    // A bot message in PLAYING status, so toIcon picks the pause icon.
    val message2 = OutAudioMessageVs(
        id = randomId(),
        payload = AudioPlaybackPayloadAction("", ""),
        iconRight = LoadableContentVs.Content(R.drawable.ic_bot_round.toImageValue()),
        status = AudioStatus.PLAYING,
        meta = MessageMetaVs("4:20 PM"),
        isBotMessage = true,
    )
    // The avatar is still loading, which shows the loading state of iconRight.
    val message3 = OutAudioMessageVs(
        id = randomId(),
        payload = AudioPlaybackPayloadAction("", ""),
        iconRight = LoadableContentVs.Loading(),
        status = AudioStatus.PLAY,
        meta = MessageMetaVs("4:20 PM"),
        isBotMessage = false,
    )
    // ERROR status, with a second meta argument that adds the double-tick drawable next to the
    // time.
    val message4 = OutAudioMessageVs(
        id = randomId(),
        payload = AudioPlaybackPayloadAction("", ""),
        iconRight = LoadableContentVs.Content(R.drawable.ic_bot_round.toImageValue()),
        status = AudioStatus.ERROR,
        meta = MessageMetaVs("4:20 PM", R.drawable.ic_duble_tick),
        isBotMessage = true,
    )
    EvriLinTheme {
        // A neutral background padded by 8dp, sized to its content, with rows stacked from the
        // top.
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every row gets the same colors and no-op callbacks, so the rows differ only in
            // state.
            OutAudioMessage(
                state = message1,
                backgroundColor = EvriLinTheme.colorPalettes.brandedBlue300,
                actionButtonColor = LightColors.neutral,
                textColor = Color.White,
                callbacks = OutAudioMessageCallbacks(
                    onActionButtonClicked = { },
                    onIconRightClicked = { },
                ),
            )
            OutAudioMessage(
                state = message2,
                backgroundColor = EvriLinTheme.colorPalettes.brandedBlue300,
                actionButtonColor = LightColors.neutral,
                textColor = Color.White,
                callbacks = OutAudioMessageCallbacks(
                    onActionButtonClicked = { },
                    onIconRightClicked = { },
                ),
            )
            // message4 is drawn before message3, so the loading-avatar sample ends up last.
            OutAudioMessage(
                state = message4,
                backgroundColor = EvriLinTheme.colorPalettes.brandedBlue300,
                actionButtonColor = LightColors.neutral,
                textColor = Color.White,
                callbacks = OutAudioMessageCallbacks(
                    onActionButtonClicked = { },
                    onIconRightClicked = { },
                ),
            )
            OutAudioMessage(
                state = message3,
                backgroundColor = EvriLinTheme.colorPalettes.brandedBlue300,
                actionButtonColor = LightColors.neutral,
                textColor = Color.White,
                callbacks = OutAudioMessageCallbacks(
                    onActionButtonClicked = { },
                    onIconRightClicked = { },
                ),
            )
        }
    }
}
