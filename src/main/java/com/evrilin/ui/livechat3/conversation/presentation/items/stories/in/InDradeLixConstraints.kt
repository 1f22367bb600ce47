/*
 * Constraint lambda for a vertical line, pinned 16dp from the parent's start, whose height follows
 * the preview's layout reference.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Stretches the line from the parent's top down to the bottom of the preview.
@Suppress("MagicNumber")
class InDradeLixConstraints(private val preview: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 16.dp)
        constrainAs.bottom.linkTo(preview.bottom)
        // Height spans the linked top and bottom, so a preview bottom at 120dp yields a 120dp
        // line.
        constrainAs.height = Dimension.fillToConstraints
    }
}
