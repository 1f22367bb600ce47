/*
 * Turns keyboard button domain objects into TextBlockButtonVs rows for the text-block editor. Only
 * the Url keyboard type is mapped; Unknown throws through throwStateEx from both the icon helper
 * and the subtitle helper.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import com.evrilin.design.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.entity.automation.KeyboardBo
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.kotlin.ex.throwStateEx

/**
 * The oid is used both as the row id and in the payload, next to the caller-supplied list index.
 * Arguments run in the order written, so an Unknown type fails in toIcon before toSubtitle runs.
 */
fun KeyboardBo.toVs(index: Int) = TextBlockButtonVs(
    id = oid,
    payload = TextBlockButtonVs.Payload(
        index = index,
        oid = oid,
    ),
    icon = type.toIcon(),
    title = caption.toTextValueChars(),
    subtitle = type.toSubtitle(),
)

/**
 * For a Url button, the subtitle shows the URL text itself.
 */
private fun KeyboardTypeBo.toSubtitle(): TextValue2 = when(this) {
    is KeyboardTypeBo.Url -> url.toTextValueChars()
    is KeyboardTypeBo.Unknown -> throwStateEx("This KeyboardTypeBo is not supported")
}

private fun KeyboardTypeBo.toIcon(): ImageValue.Resource = when(this) {
    is KeyboardTypeBo.Url -> R.drawable.ic_link.toImageValue(R.color.branded_blue_300)
    is KeyboardTypeBo.Unknown -> throwStateEx("This KeyboardTypeBo is not supported")
}
