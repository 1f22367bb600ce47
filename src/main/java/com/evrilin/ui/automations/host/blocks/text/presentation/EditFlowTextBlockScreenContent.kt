/*
 * Renders a preview of the text block editing screen on the theme's surface background, using
 * three sample link buttons. The preview first builds an immutable list of TextBlockButtonVs
 * items, then hands that list, a title string and fixed settings to EditFlowTextBlockScreen. Every
 * event callback is an empty lambda, so nothing in the preview reacts to input.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.R
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.value.toImageValue
import com.evrilin.ui.automations.common.domain.EditMode

/**
 * Being private, this composable is reachable only within this file, so the preview tooling is its
 * only caller.
 */
@Composable
@Preview
private fun EditFlowTextBlockScreenContent(){
    Box(
        modifier = Modifier
            .background(EvriLinTheme.colors.surface)
    ) {
        // All three sample buttons share an empty id and the same payload of 0 and "0"; they
        // differ only in their title and subtitle text.
        val testButtons = immutableListOf(
            TextBlockButtonVs(
                id = "",
                payload = TextBlockButtonVs.Payload(0, "0"),
                icon = R.drawable.ic_link.toImageValue(
                    tint = R.color.branded_blue_300
                ),
                title = "Search with Google".toTextValueChars(),
                subtitle = "www.google.com".toTextValueChars()),
            TextBlockButtonVs(
                id = "",
                payload = TextBlockButtonVs.Payload(0, "0"),
                icon = R.drawable.ic_link.toImageValue(
                    tint = R.color.branded_blue_300
                ),
                title = "Search with Yandex".toTextValueChars(),
                subtitle = "www.yandex.com".toTextValueChars()),
            TextBlockButtonVs(
                id = "",
                payload = TextBlockButtonVs.Payload(0, "0"),
                icon = R.drawable.ic_link.toImageValue(
                    tint = R.color.branded_blue_300
                ),
                title = "Search with Bing".toTextValueChars(),
                subtitle = "www.bing.com".toTextValueChars())
        )
        // The arguments are positional, so each value maps to EditFlowTextBlockScreen's parameters
        // by order, and reordering that signature silently changes what the preview shows.
        EditFlowTextBlockScreen(
            "Test",
            testButtons,
            true,
            EditMode.EDIT,
            1000,
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
