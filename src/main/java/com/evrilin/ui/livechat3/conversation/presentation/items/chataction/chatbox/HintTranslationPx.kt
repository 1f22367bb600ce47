/*
 * Yields the negated context.dip2px(16) value as a Float, recomputed from the held Context on each
 * call.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox

import android.content.Context
import com.evrilin.android.ex.dip2px

internal class HintTranslationPx(
    private val context: Context
) : () -> Float {
    override fun invoke(): Float {
        return -context.dip2px(16).toFloat()
    }
}
