package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox

import android.content.Context
import com.evrilin.android.ex.dip2px

internal class HintTranslationPx(
  private val context: Context
) : () -> Float {

  // Negative offset: the hint moves up by 16dp
  override fun invoke(): Float {
    // At density 2.0 this gives 32 px, returned as -32f.
    val translationPx = context.dip2px(16)
    return -translationPx.toFloat()
  }
}
