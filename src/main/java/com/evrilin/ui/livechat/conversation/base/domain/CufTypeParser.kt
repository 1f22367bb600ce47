/*
 * Maps a raw type string to its CufType by exact, case-sensitive match.
 */
@file:JvmName("CufTypeParser")

package com.evrilin.ui.livechat.conversation.base.domain

/**
 * Null or any unmatched value, such as "Text", yields CufType.Unknown.
 */
fun fromValue(value: String?) = when (value) {
    CufType.DateTime.value -> CufType.DateTime
    CufType.Date.value -> CufType.Date
    CufType.Boolean.value -> CufType.Boolean
    CufType.Number.value -> CufType.Number
    CufType.Text.value -> CufType.Text
    else -> CufType.Unknown
}
