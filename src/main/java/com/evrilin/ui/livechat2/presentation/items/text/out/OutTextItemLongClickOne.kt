/*
 * Holds the haptic feedback and menu-expanded state, and on each long click hands both to
 * outTextItemOnLongClick.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback

internal class OutTextItemLongClickOne(
    private val haptic: HapticFeedback,
    private val menuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { outTextItemOnLongClick(haptic, menuExpanded) }
}
