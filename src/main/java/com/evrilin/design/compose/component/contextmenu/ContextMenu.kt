/*
 * Shows a Compose context menu in a Popup that scales and fades in when opened, fades out when
 * closed, and stays composed until the exit animation ends. A MutableTransitionState carries the
 * expanded flag from ContextMenu into ContextMenuContent, where updateTransition drives scale and
 * alpha. The position provider reports anchor and menu bounds through a callback, which stores a
 * transform origin in state that the graphics layer reads, so the scale grows from the anchor
 * side. The MutableState overload reads the flag and clears it on dismiss.
 */
package com.evrilin.design.compose.component.contextmenu

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.max
import kotlin.math.min

/**
 * Enter duration in milliseconds for the scale; the alpha uses a quarter of it, 30 ms.
 */
private const val InTransitionDuration = 120

/**
 * Exit duration in milliseconds; the alpha fades over all of it while the scale waits, so both end
 * together.
 */
private const val OutTransitionDuration = 75

private val ContextMenuElevation = 8.dp

internal val ContextMenuVerticalMargin = 48.dp

private val ContextMenuItemHorizontalPadding = 16.dp

private val ContextMenuVerticalPadding = 0.dp

val ContextMenuItemDefaultMinWidth = 250.dp

val ContextMenuItemDefaultMaxWidth = 280.dp

val ContextMenuItemDefaultMinHeight = 42.dp

/**
 * Dismissing writes false to the same state, so the menu collapses without a separate callback.
 */
@Composable
fun ContextMenu(expanded: MutableState<Boolean>, content: @Composable ColumnScope.() -> Unit) =
    ContextMenu(expanded.value, { expanded.value = false }, content = content)

@Composable
fun ContextMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit
) {
    // Remembered across recompositions and started at false, so the first expand animates from
    // hidden.
    val expandedStates = remember { MutableTransitionState(false) }
    expandedStates.targetState = expanded

    // After expanded turns false, currentState stays true until the transition settles, which
    // keeps the popup composed for the exit animation.
    if (expandedStates.currentState || expandedStates.targetState) {
        // Starts at the center until the position provider reports bounds.
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val density = LocalDensity.current
        // The callback gets the anchor and menu bounds and writes the pivot into the state that
        // the graphics layer reads.
        val popupPositionProvider = ContextMenuPositionProvider(
            offset,
            density,
            { parentBounds, menuBounds ->
                transformOriginState.value = calculateTransformOrigin(parentBounds, menuBounds)
            }
        )

        Popup(
            properties = properties,
            onDismissRequest = onDismissRequest,
            popupPositionProvider = popupPositionProvider
        ) {
            ContextMenuContent(
                state = expandedStates,
                transformOriginState = transformOriginState,
                modifier = modifier,
                content = content
            )
        }
    }
}
@Composable
private fun ContextMenuContent(
    state: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Animates toward whatever target ContextMenu set on state.
    val transition = updateTransition(state, label = "ContextMenu")

    val scaleState = transition.animateFloat(
        label = "ScaleFloat",
        transitionSpec = {
            if (false isTransitioningTo true) {
                // On enter, the scale grows from 0.8 to 1 over 120 ms with a decelerating curve.
                tween(
                    durationMillis = InTransitionDuration,
                    easing = LinearOutSlowInEasing
                )
            } else {
                // On exit, the scale waits 74 ms and then jumps to 0.8 in 1 ms, at the moment the
                // alpha reaches 0, so the shrink is not visible.
                tween(
                    durationMillis = 1,
                    delayMillis = OutTransitionDuration - 1
                )
            }
        },
        targetValueByState = { if (it) 1f else 0.8f }
    )

    val alphaState = transition.animateFloat(
        label = "AlphaFloat",
        transitionSpec = {
            if (false isTransitioningTo true) {
                // The fade-in takes 120 / 4 = 30 ms, well before the scale settles.
                tween(
                    durationMillis = InTransitionDuration / 4,
                    delayMillis = 0
                )
            } else {
                tween(
                    durationMillis = OutTransitionDuration,
                    delayMillis = 0
                )
            }
        },
        targetValueByState = { if (it) 1f else 0f }
    )

    // Animated values are read inside the layer block, so each frame updates layer properties
    // without recomposing the Card.
    val graphicsBlock: GraphicsLayerScope.() -> Unit = remember(transformOriginState, scaleState, alphaState) {
        {
            scaleX = scaleState.value
            scaleY = scaleState.value
            alpha = alphaState.value
            transformOrigin = transformOriginState.value
        }
    }

    val localModifier = Modifier.graphicsLayer(graphicsBlock)

    val shape = RoundedCornerShape(12.dp)

    Card(
        modifier = localModifier,
        shape = shape,
        elevation = ContextMenuElevation
    ) {
        // IntrinsicSize.Max sizes the column to its widest child, so items can share one width.
        // verticalScroll lets long menus scroll.
        Column(
            modifier = modifier
                .padding(horizontal = 0.dp, vertical = ContextMenuVerticalPadding)
                .width(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content.invoke(this)
        }

    }
}

// Pivot at the center of the overlap between the anchor and the menu, as fractions of the menu size.
private fun calculateTransformOrigin(
    parentBounds: IntRect,
    menuBounds: IntRect
): TransformOrigin {
    // A menu wholly right of the anchor pivots on its left edge (0), and one wholly left of it
    // pivots on its right edge (1). Zero width returns 0 to avoid dividing by zero.
    val pivotPointX = if (menuBounds.left >= parentBounds.right) {
        0f
    } else if (menuBounds.right <= parentBounds.left) {
        1f
    } else if (menuBounds.width == 0) {
        0f
    } else {
        // Example: anchor spans x 100 to 200 and the menu spans 150 to 250. The overlap is 150 to
        // 200, its center is 175, and the pivot is (175 − 150) / 100 = 0.25.
        val intersectionCenter =
            (max(parentBounds.left, menuBounds.left) +
                    min(parentBounds.right, menuBounds.right)) / 2
        (intersectionCenter - menuBounds.left).toFloat() / menuBounds.width
    }
    // The same rule applies vertically: a menu below the anchor pivots at its top, and one above
    // it pivots at its bottom.
    val pivotPointY = if (menuBounds.top >= parentBounds.bottom) {
        0f
    } else if (menuBounds.bottom <= parentBounds.top) {
        1f
    } else if (menuBounds.height == 0) {
        0f
    } else {
        val intersectionCenter = (max(parentBounds.top, menuBounds.top) +
                min(parentBounds.bottom, menuBounds.bottom)) / 2
        (intersectionCenter - menuBounds.top).toFloat() / menuBounds.height
    }
    return TransformOrigin(pivotPointX, pivotPointY)
}
