/*
 * Constraint block for constrainAs that pins the avatar's bottom to the message bubble's bottom
 * and its end to the parent's end.
 */
package com.evrilin.ui.livechat2.presentation.items.audio.out

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OutAudioMessageBottomEndConstraint(val message: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(message.bottom)
            end.linkTo(parent.end)
        }
    }
}
