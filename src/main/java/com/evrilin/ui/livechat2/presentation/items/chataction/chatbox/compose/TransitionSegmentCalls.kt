package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose

import androidx.compose.animation.core.Transition

/**
 * Call form of the segment's infix `initialState isTransitioningTo targetState`, as the action
 * button's transition specs write it.
 */
internal fun <S> Transition.Segment<S>.isTransitioningTo(initialState: S, targetState: S): Boolean =
    initialState isTransitioningTo targetState
