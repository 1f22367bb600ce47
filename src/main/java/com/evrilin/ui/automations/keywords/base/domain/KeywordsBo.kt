/*
 * Returns the receiver itself as the keywords object, with no conversion.
 */
package com.evrilin.ui.automations.keywords.base.domain

import com.evrilin.data.api.dto.automation.TemplatesDto

fun TemplatesDto.Keywords.toBo(): TemplatesDto.Keywords {
    return this
}
