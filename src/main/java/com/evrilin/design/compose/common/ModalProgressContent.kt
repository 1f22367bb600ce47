package com.evrilin.design.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

/** A spinning loader on a small rounded card, the body of [ModalProgress]. */
@Composable
internal fun ModalProgressContent() {
    Box(
        modifier = Modifier
            .size(72.dp)
            .background(color = EvriLinTheme.colorPalettes.neutral, shape = RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = EvriLinTheme.colorPalettes.brandedBlue300)
    }
}

/** The body of [ModalProgress] without the dialog window, for previews. */
@Composable
internal fun ModalProgressPreviewContent() {
    ModalProgressContent()
}
