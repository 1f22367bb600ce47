/*
 * Returns a new cubic Bézier easing curve on each call, with control points (0.4, 0) and (0.2, 1).
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox

import android.view.animation.PathInterpolator

internal object HintInterpolator : () -> PathInterpolator {
  override fun invoke() = PathInterpolator(0.4f, 0f, 0.2f, 1f)
}
