/*
 * Maps the API's OtnDto onto OtnBo field by field, unchanged.
 */
package com.evrilin.domain.entity

import com.evrilin.data.api.dto.OtnDto

fun OtnDto.toBo() = OtnBo(
    id = id,
    caption = caption,
    tokensCount = tokensCount,
)
