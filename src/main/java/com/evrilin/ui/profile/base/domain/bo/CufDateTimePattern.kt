/*
 * Fixed date, time and date-time format strings, each held by an object.
 */
package com.evrilin.ui.profile.base.domain.bo

sealed class CufDateTimePattern(val pattern: String) {
    object Date : CufDateTimePattern("dd MMM yyyy")
    object DateTime : CufDateTimePattern("dd MMM yyyy, HH:mm")
    object Time : CufDateTimePattern("HH:mm")
}
