package com.evrilin.data.api.adapter.message.out

import com.evrilin.domain.entity.CardImageAR

/**
 * Matching is exact and case-sensitive. Null becomes Unknown(""), and any other string is kept
 * inside Unknown.
 */
internal fun String?.toCardImageAR(): CardImageAR = when (this) {
    "horizontal" -> CardImageAR.Horizontal
    "square" -> CardImageAR.Square
    else -> CardImageAR.Unknown(this.orEmpty())
}
