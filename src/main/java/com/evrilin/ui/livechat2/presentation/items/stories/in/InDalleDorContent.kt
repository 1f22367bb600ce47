/*
 * Renders a story item as a ConstraintLayout with three parts: a 4dp rounded bar on the left, the
 * title to its right at the top, and the story preview under the title. The title text is resolved
 * with the given Context, and a click on the preview sends state.payload to onClick.
 */
package com.evrilin.ui.livechat2.presentation.items.stories.`in`

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPreview

@Composable
internal fun InDalleDorContent(
    state: InDalleDorVs,
    context: Context,
    onClick: (DalleDorPayloadAction) -> Unit,
) {
    ConstraintLayout {
        val (leftLine, title, message) = createRefs()
        // Vertical bar beside the title and the story preview
        Box(
            modifier = Modifier
                .constrainAs(leftLine) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(message.bottom)
                    // With fillToConstraints, the bar's height is the space between the parent top
                    // and the preview's bottom, so the bar grows as the preview grows.
                    height = Dimension.fillToConstraints
                }
                .width(4.dp)
                .background(
                    color = EvriLinTheme.colorPalettes.neutral200,
                    shape = RoundedCornerShape(2.dp),
                ),
        )
        Text(
            text = state.title.getString(context),
            color = EvriLinTheme.colorPalettes.neutral300,
            style = EvriLinTheme.typography.body2,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                // The title and the preview both start at the bar's end with no margin, so they
                // line up in one column beside it.
                start.linkTo(leftLine.end)
            },
        )
        DalleDorPreview(
            modifier = Modifier.constrainAs(message) {
                top.linkTo(title.bottom)
                start.linkTo(leftLine.end)
            },
            state = state.message,
            onClick = { onClick(state.payload) },
        )
    }
}
