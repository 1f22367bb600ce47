/*
 * Builds the label for one conversations pager tab as a composable lambda, styling the tab text
 * and an optional count by whether the tab is selected.
 */
package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

internal class ConversationsPagerTabLabel(
    private val selected: Boolean,
    private val tab: TabVs
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Selected tabs use a fixed light-palette color, while unselected tabs follow the current
        // theme palette.
        val textColor = if (selected) {
            LightColors.neutral
        } else {
            EvriLinTheme.colorPalettes.neutral500
        }
        val textStyle = SpanStyle(color = textColor)

        Text(
            text = buildAnnotatedString {
                withStyle(textStyle) { append(tab.text) }
                // The count is shown only when present and above zero: a count of 3 renders the
                // text followed by " 3", while null or 0 renders the text alone.
                tab.conversationCount?.takeIf { it > 0 }?.let { conversationCount ->
                    val secondaryTextStyle = SpanStyle(
                        color = if (selected) LightColors.brandedBlue200 else EvriLinTheme.colorPalettes.neutral400
                    )
                    append(" ")
                    withStyle(secondaryTextStyle) { append(conversationCount.toString()) }
                }
            },
            style = EvriLinTheme.typography.button
        )
    }
}
