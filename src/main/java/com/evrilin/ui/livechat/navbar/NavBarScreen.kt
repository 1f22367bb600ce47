package com.evrilin.ui.livechat.navbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.R

/**
 * Typed with a LazyItemScope receiver so it can be passed directly as lazy list item content. It
 * spans the full width, with 16dp top and 12dp bottom padding.
 */
internal val PageSectionTitle: @Composable() (LazyItemScope.() -> Unit) = {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        text = stringResource(R.string.title_navigation_pages),
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.h6,
        textAlign = TextAlign.Start
    )
}
