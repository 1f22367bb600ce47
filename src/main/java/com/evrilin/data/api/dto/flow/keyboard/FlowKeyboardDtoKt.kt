/*
 * Maps keyboard button DTOs to entities. Only a url type with a non-null url becomes a Url button,
 * and every other button keeps its raw type inside Unknown.
 */
package com.evrilin.data.api.dto.flow.keyboard

import com.evrilin.domain.entity.automation.KeyboardBo
import com.evrilin.domain.entity.automation.KeyboardTypeBo

internal fun FlowKeyboardDto.toBo(): KeyboardBo {
    return KeyboardBo(
        oid = oid,
        type = toType(),
        caption = caption
    )
}

private fun FlowKeyboardDto.toType(): KeyboardTypeBo = when {
    type == "url" && url != null -> KeyboardTypeBo.Url(url)
    else -> KeyboardTypeBo.Unknown(type)
}
