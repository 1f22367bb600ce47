package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The fade-out listener of View.hide (com.evrilin.android.ex.ViewEx) under the name the decompiled
 * UiUtils.setVisibilityAnimated uses: the target visibility is set only when the fade-out ends.
 */
class HideAnimationListener(private val view: View, private val visibility: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
    }
}
