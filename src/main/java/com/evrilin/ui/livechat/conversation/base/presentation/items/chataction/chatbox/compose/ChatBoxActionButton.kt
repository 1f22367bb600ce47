/*
 * Draws the chat box's action button as one icon whose drawable, tint, background and scale follow
 * an ActionButtonState, and passes its touch gestures to the caller. A single updateTransition on
 * the state drives scale, tint and background alpha with the same spec, while the drawable and
 * background colour are picked straight from the state. Touches go through gestureFilter, which
 * for every state except Gone installs a pointer detector that reports down, tap, long press,
 * release after a long press and a cancelled long press. Callbacks are read through remembered
 * holders, so a detector that lives across recompositions still calls the newest lambdas.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox.compose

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
import androidx.compose.material3.ripple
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
import com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox.compose.ActionButtonState.Gone
import com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox.compose.ActionButtonState.Input
import com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox.compose.ActionButtonState.InputEmpty
import com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox.compose.ActionButtonState.Preview
import com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox.compose.ActionButtonState.Recording
import com.evrilin.ui.livechat.conversation.base.presentation.items.ex.detectGestures

/**
 * When the state maps to no drawable, nothing is emitted and no gestures are caught: Gone always,
 * and InputEmpty or Recording when vs.micIcon or its icon is null.
 */
@Composable
internal fun ChatBoxActionButton(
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
    // Each holder is refreshed on every recomposition, and the gesture lambdas below read it at
    // call time instead of capturing the parameter directly.
    val currentOnDown by rememberUpdatedState(onDown)
    val currentOnTap by rememberUpdatedState(onTap)
    val currentOnLongPress by rememberUpdatedState(onLongPress)
    val currentOnLongPressUp by rememberUpdatedState(onLongPressUp)
    val currentOnCancelLongPress by rememberUpdatedState(onCancelLongPress)
    // The transition animates toward the new state each time the state changes, so the three
    // animated values always move together.
    val transition = updateTransition(state, label = "ActionButtonTransition")
    val scale by transition.animateFloat(
        transitionSpec = {
            if (InputEmpty isTransitioningTo Recording || Recording isTransitioningTo Preview || Recording isTransitioningTo InputEmpty) {
                tween(durationMillis = AnimationDuration, easing = LinearEasing)
            } else {
                snap()
            }
        },
        label = "Scale",
    ) { vs ->
        when (vs) {
            // A 36dp button drawn at this scale spans about 96dp. The scale is applied in a
            // graphics layer, so the layout size stays 36dp.
            Recording -> 2.666666666666667f
            else -> 1f
        }
    }

    val bgAlpha by transition.animateFloat(
        transitionSpec = {
            if (InputEmpty isTransitioningTo Recording || Recording isTransitioningTo Preview || Recording isTransitioningTo InputEmpty) {
                tween(durationMillis = AnimationDuration, easing = LinearEasing)
            } else {
                snap()
            }
        },
        label = "IconBgAlpha",
    ) {
        // The target is 1 for every state, so the background alpha stays at 1 whatever the
        // transition.
        1f
    }

    // This is not animated: the colour switches at once when the state changes. A null colour is
    // drawn as transparent further down.
    val iconBackgroundColor = when (state) {
        InputEmpty -> vs.micIcon?.background?.color

        Gone -> ColorValue.NoColor

        // sendIcon is read directly here, while micIcon may be absent. Without a mic icon,
        // InputEmpty gets no background and draws nothing.
        Input, Preview, Recording -> vs.sendIcon.background?.color
    }

    val iconTint by transition.animateColor(
        transitionSpec = {
            if (InputEmpty isTransitioningTo Recording || Recording isTransitioningTo Preview || Recording isTransitioningTo InputEmpty) {
                tween(durationMillis = AnimationDuration, easing = LinearEasing)
            } else {
                snap()
            }
        },
        label = "IconTint",
    ) {
        when (it) {
            // With InputEmpty to Recording, for example, the tint fades from neutral400 to neutral
            // over 150 ms.
            InputEmpty -> EvriLinTheme.colorPalettes.neutral400

            Gone -> Color.Transparent

            Input, Preview, Recording -> EvriLinTheme.colorPalettes.neutral
        }
    }

    when (state) {
        Gone -> null
        // Recording keeps the mic drawable while it grows. Only Input and Preview show the send
        // drawable.
        InputEmpty, Recording -> vs.micIcon?.icon?.id
        Input, Preview -> vs.sendIcon.icon.id
    }?.let { icon ->
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = iconTint,
            modifier = modifier
                .size(36.dp)
                .gestureFilter(
                    state = state,
                    onDown = {
                        currentOnDown()
                    },
                    onTap = {
                        currentOnTap()
                    },
                    onLongPress = {
                        if (currentOnLongPress()) {
                            // The haptic tick fires only when the caller's long-press handler
                            // returns true, meaning it accepted the long press.
                            context.vibrateTick()
                        }
                    },
                    onLongPressUp = { currentOnLongPressUp() },
                    onCancelLongPress = { currentOnCancelLongPress() },
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                )
                .graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                )
                .background(
                    color = iconBackgroundColor
                        ?.let { Color(it.getColor(context)).copy(alpha = bgAlpha) }
                        ?: Color.Transparent,
                    shape = CircleShape
                )
                .padding(6.dp),
        )
    }
}

/**
 * Picks how the button takes touches from the current state.
 */
private fun Modifier.gestureFilter(
    state: ActionButtonState,
    onDown: () -> Unit,
    onTap: () -> Unit,
    onLongPress: () -> Unit,
    onLongPressUp: () -> Unit,
    onCancelLongPress: () -> Unit,
    interactionSource: MutableInteractionSource,
    indication: Indication,
): Modifier = when (state) {
    InputEmpty, Input, Preview, Recording -> {
        // Keyed on Unit, so the detector coroutine is not restarted on recomposition; the
        // callbacks it captured when it started read the latest ones.
        pointerInput(Unit) {
            // The five handlers are passed by position in this order: down, tap, long press,
            // release after a long press, cancelled long press.
            detectGestures(
                {
                    onDown()
                },
                {
                    onTap()
                },
                {
                    onLongPress()
                },
                {
                    onLongPressUp()
                },
                {
                    onCancelLongPress()
                },
            )
        }
    }

    // A plain click with the given ripple. Only the tap callback is wired here; the other
    // callbacks are not used.
    Gone -> clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = true,
        onClick = onTap,
    )
}

/**
 * Duration in milliseconds shared by the scale, tint and alpha tweens.
 */
private const val AnimationDuration = 150
