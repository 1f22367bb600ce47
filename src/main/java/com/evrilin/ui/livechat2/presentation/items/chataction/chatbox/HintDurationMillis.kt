/*
 * Supplies a fixed hint duration of 1250 milliseconds on each call.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox

internal object HintDurationMillis : () -> Long {
  override fun invoke(): Long = 1250
}
