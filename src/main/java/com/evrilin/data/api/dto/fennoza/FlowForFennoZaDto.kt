package com.evrilin.data.api.dto.fennoza

import com.evrilin.data.api.dto.flow.FlowDto
import com.evrilin.data.api.dto.flow.FlowTriggersDto
import com.squareup.moshi.Json

/**
 * The JSON key is the singular feed_comment, even though the property is named fennoZa.
 */
data class FlowForFennoZaDto(
    @Json(name = "flow")
    val flow: FlowDto,
    @Json(name = "feed_comment")
    val fennoZa: FlowTriggersDto.Widget.FennoZa,
)
