/*
 * Renders a key-metrics info screen in Compose. KeyMetricsInfoScreen wraps a TransparentScaffold
 * in EvriLinTheme and gives it an app bar whose back icon forwards taps to the caller's callback,
 * with a divider below the bar. The scaffold body is empty. Two private text helpers style
 * headings and HTML-formatted descriptions with theme colors and typography, so they also have to
 * be composed inside the theme.
 */
package com.evrilin.ui.automations.results.metrics.info

import android.text.Spanned
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.ex.toAnnotatedString
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun KeyMetricsInfoScreen(
    onNavigationIconClick: () -> Unit
) {
    EvriLinTheme {
        TransparentScaffold(
            topBar = { KeyMetricsInfoAppBar(onNavigationIconClick) }
        ) {
        }
    }
}

@Composable
private fun KeyMetricsInfoAppBar(
    onNavigationIconClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back icon takes the modifier that AppBar hands to the start slot; the title lambda
        // is empty and no end content is passed.
        AppBar(
            startContent = { startModifier ->
                AppBarDefaults.ContentStart.BackIcon(
                    modifier = startModifier,
                    onClick = { onNavigationIconClick() }
                )
            },
            title = {},
            endContent = null
        )
        // Reads its color from EvriLinTheme, so this must be composed inside that theme.
        Divider(color = EvriLinTheme.colorPalettes.neutral200)
    }
}

@Composable
private fun TitleText(text: String) {
    Text(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 4.dp),
        text = text,
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.h6
    )
}

/**
 * topPadding defaults to 4.dp, the same as TitleText's bottom padding, so a heading followed by a
 * description sits 4 + 4 = 8.dp above it.
 */
@Composable
private fun DescriptionText(
    text: String,
    topPadding: Dp = 4.dp
) {
    // In legacy mode, block elements such as paragraphs are separated by two newlines. The
    // resulting Spanned is converted to an AnnotatedString so Compose Text can show its styling.
    val spanned: Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    Text(
        modifier = Modifier
            .padding(top = topPadding),
        text = spanned.toAnnotatedString(),
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.body1
    )
}

@Preview(showBackground = true)
@Composable
private fun KeyMetricsInfoScreenPreview() {
    // KeyMetricsInfoScreen already applies EvriLinTheme itself, so this outer wrapper nests the
    // theme a second time.
    EvriLinTheme {
        KeyMetricsInfoScreen {}
    }
}
