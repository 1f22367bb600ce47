package com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places an element below the title, to the end of the line.
@Suppress("MagicNumber")
class InStoryTitleConstraints(
    private val title: ConstrainedLayoutReference,
    private val line: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Starts 16.dp after the line, like the element placed at the top, so both share one left
        // edge with an 8.dp gap between them.
        constrainAs.top.linkTo(title.bottom, 8.dp)
        constrainAs.start.linkTo(line.end, margin = 16.dp)
    }
}
