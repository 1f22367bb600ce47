/*
 * Describes one automation template as a list item, together with the payload it stands for.
 */
package com.evrilin.ui.automations.templates.presentation

import androidx.annotation.DrawableRes
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.ImageValue2
import com.evrilin.design.compose.v2.value.TextValue2

/**
 * The image field has no default and comes after the defaulted isPro, so callers that leave out
 * isPro must pass image by name, as the sample items do.
 */
data class TemplateObraVio(
    override val id: String,
    val payload: TemplatesPayload,
    @DrawableRes val icon: Int,
    val title: TextValue2,
    val description: TextValue2,
    val isPro: Boolean = false,
    val image: ImageValue2,
    val imageBackgroundHex: String? = null,
) : ItemVs2
