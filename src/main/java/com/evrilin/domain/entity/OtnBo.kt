package com.evrilin.domain.entity

/**
 * A one-time-notification topic of a subscriber (an entry of the otn_reasons list): the caption
 * shown for it and how many notification tokens are left for it.
 */
data class OtnBo(
    val id: String,
    val caption: String,
    val tokensCount: Int,
)
