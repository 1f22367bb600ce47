/*
 * Draws the chat box's round action icon, whose look and touch handling follow an
 * ActionButtonState. One transition on that state drives the scale, background alpha and tint
 * together. Those values only tween between InputEmpty→Recording, Recording→Preview and
 * Recording→InputEmpty, and jump for every other change. The icon and background colour are taken
 * from the view state, and nothing is drawn when no icon resource results. Callbacks pass through
 * rememberUpdatedState so the gesture detector, started once, always calls the latest lambdas.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose

import android.annotation.SuppressLint
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.items.ex.detectGestures

/**
 * Length in milliseconds of every tween below; transitions not listed in the specs snap instead.
 */
private const val AnimationDuration = 150

/**
 * onLongPress returns whether the long press was accepted, and a haptic tick plays only when it
 * returns true.
 */
@Composable
fun ChatBoxActionButton(
    modifier: Modifier = Modifier,
    vs: ChatActionVs.ChatBoxVs.ActionVs,
    state: ActionButtonState,
    onDown: () -> Unit,
    onTap: () -> Unit,
    onLongPress: () -> Boolean,
    onLongPressUp: () -> Unit,
    onCancelLongPress: () -> Unit,
) {
    val context = LocalContext.current
    // The pointerInput block in gestureFilter is keyed on Unit and keeps the lambdas from its
    // first run, so it reads these delegated states to reach callbacks from later recompositions.
    val currentOnDown by rememberUpdatedState(onDown)
    val currentOnTap by rememberUpdatedState(onTap)
    val currentOnLongPress by rememberUpdatedState(onLongPress)
    val currentOnLongPressUp by rememberUpdatedState(onLongPressUp)
    val currentOnCancelLongPress by rememberUpdatedState(onCancelLongPress)
    // A single transition keeps scale, alpha and tint in step, because all three read the same
    // current and target state.
    val updateTransition = updateTransition(state, label = "ActionButtonTransition")

    // Recording targets 24/9 (about 2.67), so the 36dp icon is drawn about 96dp wide; every other
    // state targets 1. For example, InputEmpty→Recording grows over 150 ms, while Input→Preview
    // keeps scale 1 with a snap.
    val scale by updateTransition.animateFloat(
        label = "Scale",
        transitionSpec = {
            if (
                isTransitioningTo(ActionButtonState.InputEmpty, ActionButtonState.Recording) ||
                isTransitioningTo(ActionButtonState.Recording, ActionButtonState.Preview) ||
                isTransitioningTo(ActionButtonState.Recording, ActionButtonState.InputEmpty)
            ) {
                tween(durationMillis = AnimationDuration, easing = LinearEasing)
            } else {
                snap()
            }
        },
        targetValueByState = {
            if (it == ActionButtonState.Recording) 24f / 9f else 1f
        }
    )
    // The target is 1 in every state; the value becomes the alpha of the background colour further
    // down.
    val bgAlpha by updateTransition.animateFloat(
        label = "IconBgAlpha",
        transitionSpec = {
            if (
                isTransitioningTo(ActionButtonState.InputEmpty, ActionButtonState.Recording) ||
                isTransitioningTo(ActionButtonState.Recording, ActionButtonState.Preview) ||
                isTransitioningTo(ActionButtonState.Recording, ActionButtonState.InputEmpty)
            ) {
                tween(durationMillis = AnimationDuration, easing = LinearEasing)
            } else {
                snap()
            }
        },
        targetValueByState = { 1f }
    )
    // Gone hides the glyph with a transparent tint, InputEmpty uses the lighter neutral400, and
    // the other states use neutral.
    val iconTint by updateTransition.animateColor(
        label = "IconTint",
        transitionSpec = {
            if (
                isTransitioningTo(ActionButtonState.InputEmpty, ActionButtonState.Recording) ||
                isTransitioningTo(ActionButtonState.Recording, ActionButtonState.Preview) ||
                isTransitioningTo(ActionButtonState.Recording, ActionButtonState.InputEmpty)
            ) {
                tween(durationMillis = AnimationDuration, easing = LinearEasing)
            } else {
                snap()
            }
        },
        targetValueByState = {
            when (it) {
                ActionButtonState.Gone -> Color.Transparent
                ActionButtonState.Recording -> EvriLinTheme.colorPalettes.neutral
                ActionButtonState.Input -> EvriLinTheme.colorPalettes.neutral
                ActionButtonState.InputEmpty -> EvriLinTheme.colorPalettes.neutral400
                ActionButtonState.Preview -> EvriLinTheme.colorPalettes.neutral
            }
        }
    )
    // Recording pairs the send background with the mic icon, so the enlarged button keeps the send
    // colour. Gone yields no icon, and InputEmpty or Recording also yield none when micIcon is
    // null.
    val (colorValue, iconRes) = when (state) {
        ActionButtonState.Gone -> ColorValue.NoColor to null
        ActionButtonState.Recording ->
            vs.sendIcon.background?.color to vs.micIcon?.icon?.id
        ActionButtonState.Input ->
            vs.sendIcon.background?.color to vs.sendIcon.icon.id
        ActionButtonState.InputEmpty ->
            vs.micIcon?.background?.color to vs.micIcon?.icon?.id
        ActionButtonState.Preview ->
            vs.sendIcon.background?.color to vs.sendIcon.icon.id
    }
    // When iconRes is null no Icon is emitted, so the button takes no space and receives no
    // touches.
    iconRes?.let { iconResId ->
        Icon(
            modifier = modifier.size(36.dp)
                .gestureFilter(
                    state = state,
                    onDown = { currentOnDown() },
                    onTap = { currentOnTap() },
                    onLongPress = {
                        if (currentOnLongPress()) context.vibrateTick()
                    },
                    onLongPressUp = { currentOnLongPressUp() },
                    onCancelLongPress = { currentOnCancelLongPress() },
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false),
                )
                .graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                )
                .background(
                    shape = CircleShape,
                    color = colorValue?.let {
                        // The ColorValue is resolved through the context; when the view state
                        // gives no colour the circle is transparent.
                        Color(it.getColor(context)).copy(alpha = bgAlpha)
                    } ?: Color.Transparent
                )
                .padding(6.dp),
            painter = painterResource(iconResId),
            contentDescription = null,
            tint = iconTint
        )
    }
}

// Visible states get press/long-press gesture detection; otherwise a plain click.
@SuppressLint("ModifierFactoryUnreferencedReceiver")
private fun Modifier.gestureFilter(
    state: ActionButtonState,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    onDown: () -> Unit,
    onTap: () -> Unit,
    onLongPress: () -> Unit,
    onLongPressUp: () -> Unit,
    onCancelLongPress: () -> Unit,
): Modifier {
    // Only the visible states get the custom detector. Any other state falls back to a plain click
    // that shows the supplied unbounded ripple.
    return when (state) {
        ActionButtonState.Recording,
        ActionButtonState.InputEmpty,
        ActionButtonState.Input,
        ActionButtonState.Preview -> pointerInput(Unit) {
            // Each callback is wrapped, so the detector only ever sees the lambdas passed into
            // gestureFilter.
            detectGestures(
                onDown = { onDown() },
                onTap = { onTap() },
                onLongPress = { onLongPress() },
                onLongPressUp = { onLongPressUp() },
                onCancelLongPress = { onCancelLongPress() },
            )
        }
        else -> clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = true,
            onClick = onTap,
        )
    }
}
