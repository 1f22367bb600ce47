/*
 * Defines a closed Long parameter with exactly two singleton values, N0 carrying 0 and N1 carrying
 * 1; both report the same className string.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

sealed class DontShowUnsupportContentClickedParam(value: Long) : LongParam(value) {
    object N0 : DontShowUnsupportContentClickedParam(0L) {

        override val className: String
            get() = "DontShowUnsupportContentClickedParam"
    }

    object N1 : DontShowUnsupportContentClickedParam(1L) {

        override val className: String
            get() = "DontShowUnsupportContentClickedParam"
    }
}
