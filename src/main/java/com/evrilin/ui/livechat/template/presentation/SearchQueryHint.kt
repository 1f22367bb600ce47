/*
 * Composable lambda that shows the localized search_query_hint string as body1 text in neutral300.
 */
package com.evrilin.ui.livechat.template.presentation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * maxLines = 1 with Ellipsis keeps a long translated hint on one line, cutting it with an ellipsis
 * instead of wrapping.
 */
internal val SearchQueryHint: @Composable () -> Unit = {
    Text(
        text = stringResource(id = com.evrilin.R.string.search_query_hint),
        color = EvriLinTheme.colorPalettes.neutral300,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = EvriLinTheme.typography.body1,
    )
}
