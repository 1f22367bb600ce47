/*
 * Supplies a fixed hint animation length of 250 milliseconds.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox

internal object HintAnimDurationMillis : () -> Long {
  override fun invoke() = 250L
}
