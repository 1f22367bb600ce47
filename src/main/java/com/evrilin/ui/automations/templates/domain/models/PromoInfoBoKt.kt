/*
 * Maps promo info from its transfer object to the business model, copying the text fields as they
 * are and converting only the optional background color.
 */
package com.evrilin.ui.automations.templates.domain.models

import com.evrilin.data.api.dto.automation.PromoInfoDto
import com.evrilin.design.value.toColorValueHexOrNull

fun PromoInfoDto.toBo(): PromoInfoBo = PromoInfoBo(
    title = title,
    description = description,
    howItWorks = howItWorks,
    businessValue = businessValue,
    imageUrl = imageUrl,
    backgroundColor = backgroundColor?.toColorValueHexOrNull(),
)
