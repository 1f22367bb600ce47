/*
 * Wraps a haptic feedback and a menu-expanded state as a no-argument long-click function that
 * calls outTextItemOnLongClick.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback

internal class OutTextItemLongClickTwo(
    private val haptic: HapticFeedback,
    private val menuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { outTextItemOnLongClick(haptic, menuExpanded) }
}
