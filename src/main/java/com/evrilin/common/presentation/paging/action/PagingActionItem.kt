/*
 * Renders a paging action as a centered, outlined, blue, rounded button inside a full-width box,
 * with a night-mode preview that shows it inside the app theme.
 */
package com.evrilin.common.presentation.paging.action

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.component.button.Shape
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun PagingActionItem(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Padding comes before heightIn, so the 56dp minimum applies to the inner area, and the box is
    // at least 72dp tall once the 8dp top and bottom padding are added.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .heightIn(min = 56.dp),
        contentAlignment = Alignment.Center
    ) {
        // Taps go straight to the caller's onClick, and the label and the click handler are the
        // only inputs that change between uses.
        TextButton2(
            text = text,
            variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
            shape = Shape.ROUNDED,
            onClick = onClick
        )
    }
}

/**
 * The preview renders in night mode with a background drawn behind it.
 */
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
)
@Composable
fun PagingActionItemPreview() = EvriLinTheme {
    PagingActionItem(text = "Action AAAAA", onClick = {})
}
