/*
 * Converts a raw type string to the CufType whose value it equals exactly; any other string gives
 * Unknown.
 */
package com.evrilin.ui.livechat.conversation.base.domain

fun String.toType() = when {
    this == CufType.DateTime.value -> CufType.DateTime
    this == CufType.Date.value -> CufType.Date
    this == CufType.Boolean.value -> CufType.Boolean
    this == CufType.Number.value -> CufType.Number
    this == CufType.Text.value -> CufType.Text
    else -> CufType.Unknown
}
