/*
 * Display model for one template row: source DTO, title, optional language label and body.
 */
package com.evrilin.ui.conversation.template.presentation.vs

import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.compose.v2.value.TextValue2

data class TemplateItemVs(
    val payload: TemplateDto,
    val title: String,
    val languageTitle: TextValue2? = null,
    val body: String
)
