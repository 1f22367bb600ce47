/*
 * Shows the assign-to string as a composable text styled with the theme's body1 typography and
 * neutral500 color.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The caller's modifier is passed through unchanged, so the caller decides this title's layout.
 */
internal val AssignToTitle: @Composable (Modifier) -> Unit = { titleModifier ->
    Text(
        modifier = titleModifier,
        text = stringResource(R.string.conversation_qa_assign_to),
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.body1
    )
}
