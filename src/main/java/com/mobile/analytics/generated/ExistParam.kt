/*
 * Restricts a Long parameter to two singletons, N0 for 0 and N1 for 1, sharing one className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

sealed class ExistParam(value: Long) : LongParam(value) {
    object N0 : ExistParam(0L) {

        override val className: String
            get() = "ExistParam"
    }

    object N1 : ExistParam(1L) {

        override val className: String
            get() = "ExistParam"
    }
}
