/*
 * Preview composable that renders SelectTemplateScreen in its ContentData state with four sample
 * templates and no-op callbacks.
 */
package com.evrilin.ui.livechat.template.presentation

import androidx.compose.runtime.Composable

import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.ui.livechat.template.presentation.vs.TemplateScreenVs

/**
 * The samples differ in their text and in the last TemplateDto argument ("en", "en_US", null,
 * "unknown"), so the preview shows how toVs output renders for each of these values. Every
 * callback is an empty lambda because a preview needs no interaction.
 */
internal val SelectTemplateScreenPreview: @Composable () -> Unit = {
    val vs = listOf(
        TemplateDto("First template", "First template human name", "category", "First template message", "en")
            .toVs(),
        TemplateDto("Second template", "Second template human name", "category", "Second template message", "en_US")
            .toVs(),
        TemplateDto("Third template", "Third template human name", "category", "Third template message", null)
            .toVs(),
        TemplateDto("Fourth template", "Fourth template human name", "category", "Fourth template message", "unknown")
            .toVs(),
    )

    SelectTemplateScreen(
        // the first parameter of ContentData keeps its default value
        state = TemplateScreenVs.ContentData(items = vs),
        onNavigationIconClick = {},
        onTemplateItemClick = {},
        onQueryChange = {},
        onEmptyViewButtonClick = {},
        onEmptyViewSecondButtonClick = {},
    )
}
