/*
 * Wraps the list of templates found under the templates key.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class TemplatesDto(
    @Json(name = "templates")
    val templates: List<TemplateDto>
)
