package com.evrilin.ui.automations.list2.predefinedtemplates

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.evrilin.design.compose.v2.value.ImageValue2
import com.evrilin.design.compose.v2.value.toImageValue as toImageValue2

/**
 * The template card under the names PredefinedTemplates calls it with (text, iconRes, picture,
 * caption): hands on to the design TemplateCard (title, icon, image, description).
 */
@Composable
internal fun TemplateCard(
    text: String,
    @DrawableRes iconRes: Int,
    picture: ImageValue2,
    caption: String,
    onClick: () -> Unit,
) = com.evrilin.design.compose.component.TemplateCard(
    title = text,
    description = caption,
    icon = iconRes,
    image = picture,
    onClick = onClick,
)

/** Call form of the drawable's Int.toImageValue() that PredefinedTemplates uses. */
internal fun toImageValue(@DrawableRes res: Int): ImageValue2.Resource = res.toImageValue2()
