package com.evrilin.ui.livechat3.conversation.presentation.items.ex

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

import com.evrilin.ui.livechat.conversation.base.presentation.items.ex.detectGestures as detectGesturesUnconsumed

/**
 * Taps and long presses that no other handler consumed; built once in the first live chat.
 */
suspend fun PointerInputScope.detectGestures(
    onDown: (Offset) -> Unit = {},
    onTap: (Offset) -> Unit = {},
    onLongPress: (Offset) -> Unit = {},
    onLongPressUp: (Offset) -> Unit = {},
    onCancelLongPress: () -> Unit = {}
) = detectGesturesUnconsumed(onDown, onTap, onLongPress, onLongPressUp, onCancelLongPress)
