/*
 * Parses a stored string key into its CufType object.
 */
@file:JvmName("CufTypeKt")

package com.evrilin.ui.conversation.base.presentation.adapter.system

/**
 * Matching is exact and case-sensitive, so "Date" or " date" yields Unknown.
 */
fun String.toType(): CufType = when (this) {
    CufType.Date.value -> CufType.Date
    CufType.DateTime.value -> CufType.DateTime
    CufType.Boolean.value -> CufType.Boolean
    CufType.Number.value -> CufType.Number
    CufType.Text.value -> CufType.Text
    else -> CufType.Unknown
}
