/*
 * Pairs a template's DTO payload with its title, body text and an optional language title, which
 * defaults to null.
 */
package com.evrilin.ui.livechat.template.presentation.vs

import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.compose.v2.value.TextValue2

data class TemplateItemVs(
    val payload: TemplateDto,
    val title: String,
    val languageTitle: TextValue2? = null,
    val body: String,
)
