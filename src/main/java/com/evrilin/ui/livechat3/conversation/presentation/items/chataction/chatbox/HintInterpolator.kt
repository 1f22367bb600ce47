/*
 * Builds a cubic Bezier PathInterpolator easing curve, creating a fresh instance on every
 * invocation.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox

import android.view.animation.PathInterpolator

internal object HintInterpolator : () -> PathInterpolator {
    override fun invoke(): PathInterpolator {
        return PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f)
    }
}
