/*
 * Two-value long parameter: N1 sends 1 and N0 sends 0, both under one className; the private
 * constructor admits no other values.
 */
package com.mobile.analytics.event

sealed class DontShowUnsupportContentClickedParam private constructor(
    value: Long
): LongParam(value = value) {
    object N1 : DontShowUnsupportContentClickedParam(1L) {
        override val className: ParamName = "DontShowUnsupportContentClickedParam"
    }
    object N0 : DontShowUnsupportContentClickedParam(0L) {
        override val className: ParamName = "DontShowUnsupportContentClickedParam"
    }
}
