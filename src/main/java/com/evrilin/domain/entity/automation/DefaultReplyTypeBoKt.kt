/*
 * Maps default-reply types to and from their wire strings. Unknown strings fall back to
 * EVERY_TIME, so they don't survive a round trip.
 */
package com.evrilin.domain.entity.automation

fun String.toDefaultReplyTypeBo(): DefaultReplyTypeBo {
    return when (this) {
        "every_time" -> DefaultReplyTypeBo.EVERY_TIME
        "once_per_24_hours" -> DefaultReplyTypeBo.ONCE_PER_24H
        else -> DefaultReplyTypeBo.EVERY_TIME
    }
}

fun DefaultReplyTypeBo.asStringValue(): String {
    return when (this) {
        DefaultReplyTypeBo.EVERY_TIME -> "every_time"
        DefaultReplyTypeBo.ONCE_PER_24H -> "once_per_24_hours"
    }
}
