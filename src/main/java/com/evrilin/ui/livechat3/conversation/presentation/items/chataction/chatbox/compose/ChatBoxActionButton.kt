/*
 * Draws the chat box's round action button, whose icon, background, tint and scale follow an
 * ActionButtonState. ChatBoxActionButton picks mic or send artwork and colors from the ActionVs
 * for the current state and drives scale, background alpha and tint through one Compose
 * transition. gestureFilter turns touches into down, tap, long press, release and cancel
 * callbacks. Callbacks go through rememberUpdatedState, so a gesture detector that started earlier
 * still calls the newest lambdas. A long press the caller accepts with true triggers a haptic
 * tick.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evrilin.android.ex.vibrateTick
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ColorValue
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose.ActionButtonState.Gone
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose.ActionButtonState.Input
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose.ActionButtonState.InputEmpty
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose.ActionButtonState.Preview
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose.ActionButtonState.Recording
import com.evrilin.ui.livechat3.conversation.presentation.items.ex.detectGestures

/**
 * Milliseconds for every animated change; scale, background alpha and tint all share it, so they
 * finish together.
 */
private const val AnimationDuration: Int = 150

@Suppress("ComplexMethod")
@Composable
fun ChatBoxActionButton(
    modifier: Modifier = Modifier,
    vs: ChatActionVs.ChatBoxVs.ActionVs,
    state: ActionButtonState,
    onDown: () -> Unit,
    onTap: () -> Unit,
    onLongPress: () -> Boolean?,
    onLongPressUp: () -> Unit,
    onCancelLongPress: () -> Unit
) {
    // Needed both to resolve a ColorValue to an ARGB int and to vibrate on an accepted long press.
    val context = LocalContext.current
    // Each wrapper is a State updated on every recomposition, so a handler captured once reads the
    // latest callback instead of a stale one.
    val currentOnDown by rememberUpdatedState(onDown)
    val currentOnTap by rememberUpdatedState(onTap)
    val currentOnLongPress by rememberUpdatedState(onLongPress)
    val currentOnLongPressUp by rememberUpdatedState(onLongPressUp)
    val currentOnCancelLongPress by rememberUpdatedState(onCancelLongPress)
    // The transition records the previous and target state, so the transitionSpec blocks below can
    // test which pair of states is changing.
    val transition = updateTransition(state, label = "ActionButtonTransition")
    // Transitions into and out of recording animate, all others snap
    val scale by transition.animateFloat(
        label = "Scale",
        transitionSpec = {
            if (InputEmpty isTransitioningTo Recording ||
                Recording isTransitioningTo Preview ||
                Recording isTransitioningTo InputEmpty
            ) {
                // Only InputEmpty to Recording, Recording to Preview and Recording to InputEmpty
                // take 150 ms; reverse moves such as Preview to Recording, or Input to Preview,
                // snap at once.
                tween(durationMillis = AnimationDuration, easing = LinearEasing)
            } else {
                snap()
            }
        }
    ) {
        when {
            // Recording enlarges the icon by 160 / 60, about 2.67, so the 36 dp button is drawn
            // near 96 dp wide; graphicsLayer scaling leaves the layout size at 36 dp, so
            // neighbours do not move.
            it == Recording -> 160f / 60f
            else -> 1f
        }
    }
    // The target is 1 for every state. The value replaces the resolved background color's alpha
    // rather than multiplying it, so any alpha in the ColorValue is lost.
    val bgAlpha by transition.animateFloat(
        label = "IconBgAlpha",
        transitionSpec = {
            if (InputEmpty isTransitioningTo Recording ||
                Recording isTransitioningTo Preview ||
                Recording isTransitioningTo InputEmpty
            ) {
                tween(durationMillis = AnimationDuration, easing = LinearEasing)
            } else {
                snap()
            }
        }
    ) { 1f }
    // The background color is not animated and switches in the same frame as the state. A null
    // ColorValue, or one that resolves to null, falls back to transparent in the background
    // modifier.
    val bgColor = when (state) {
        Recording,
        Input,
        Preview -> vs.sendIcon.background?.color
        Gone -> ColorValue.NoColor
        InputEmpty -> vs.micIcon?.background?.color
    }
    val animatedIconTintColor by transition.animateColor(
        label = "IconTint",
        transitionSpec = {
            if (InputEmpty isTransitioningTo Recording ||
                Recording isTransitioningTo Preview ||
                Recording isTransitioningTo InputEmpty
            ) {
                tween(durationMillis = AnimationDuration, easing = LinearEasing)
            } else {
                snap()
            }
        }
    ) {
        // Tint does animate, so InputEmpty to Recording fades neutral400 to neutral over 150 ms,
        // while Recording to Preview keeps neutral throughout.
        when (it) {
            Recording,
            Input,
            Preview -> EvriLinTheme.colorPalettes.neutral
            Gone -> Color.Transparent
            InputEmpty -> EvriLinTheme.colorPalettes.neutral400
        }
    }

    // Recording keeps the mic icon and Input and Preview show send. When the id is null, either
    // for Gone or because micIcon is absent, the composable returns before Icon, so nothing is
    // drawn and no gestures are detected.
    val iconId = when (state) {
        Recording,
        InputEmpty -> vs.micIcon?.icon?.id
        Gone -> null
        Input,
        Preview -> vs.sendIcon.icon.id
    } ?: return

    // The gestures come before graphicsLayer, so the touch area stays the unscaled 36 dp. The
    // background comes after it, so the circle grows with the icon. The 6 dp padding leaves a 24
    // dp area for the artwork.
    Icon(
        modifier = modifier
            .size(36.dp)
            .gestureFilter(
                state = state,
                onDown = { currentOnDown() },
                onTap = { currentOnTap() },
                onLongPress = {
                    if (currentOnLongPress() == true) {
                        // The vibration happens only for an exact true; false or null from the
                        // caller skips it.
                        context.vibrateTick()
                    }
                },
                onLongPressUp = { currentOnLongPressUp() },
                onCancelLongPress = { currentOnCancelLongPress() },
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false)
            )
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale
            )
            .background(
                color = bgColor?.getColor(context)?.let { Color(it) }?.copy(alpha = bgAlpha) ?: Color.Transparent,
                shape = CircleShape
            )
            .padding(6.dp),
        painter = painterResource(iconId),
        contentDescription = null,
        tint = animatedIconTintColor
    )
}

/**
 * Detects press, tap and long press gestures, or a plain click when the button is gone.
 */
private fun Modifier.gestureFilter(
    state: ActionButtonState,
    onDown: () -> Unit,
    onTap: () -> Unit,
    onLongPress: () -> Unit,
    onLongPressUp: () -> Unit,
    onCancelLongPress: () -> Unit,
    interactionSource: MutableInteractionSource,
    indication: Indication
): Modifier {
    // The four visible states share one gesture detector. Gone instead uses clickable, which
    // reports only onTap with the given ripple, so down and long-press callbacks are never called
    // in that state.
    return when (state) {
        // pointerInput is keyed on Unit, so recomposition does not restart the detector. The
        // lambdas it captured when it started read the latest callbacks.
        Recording,
        InputEmpty,
        Input,
        Preview -> pointerInput(Unit) {
            detectGestures(
                onDown = { onDown() },
                onTap = { onTap() },
                onLongPress = { onLongPress() },
                onLongPressUp = { onLongPressUp() },
                onCancelLongPress = { onCancelLongPress() }
            )
        }
        Gone -> clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = true,
            onClick = onTap
        )
    }
}
