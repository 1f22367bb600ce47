/*
 * Two fixed limiter kinds, each carrying its string value.
 */
package com.evrilin.domain.entity

sealed class MessageLimiterType(val value: String) {
    object Earlier : MessageLimiterType("earlier")
    object Later : MessageLimiterType("later")
}
