package com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places an element at the parent's top, to the end of the line.
@Suppress("MagicNumber")
class InStoryLineConstraints(private val line: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        // Only top and start are set, so the element's size comes from its content; 16.dp is the
        // gap after the line.
        constrainAs.start.linkTo(line.end, margin = 16.dp)
    }
}
