/*
 * Closed set of error-reason values, each a singleton wrapping its string in StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

// Primitive param
sealed class ErrorReasonParam(value: String) : StringParam(value) {
    // Parameter
    object Internet_connection : ErrorReasonParam("internet_connection") {
        /**
         * Reports the sealed parent's name, not the object's own name.
         */
        override val className = "ErrorReasonParam"
    }

    // Parameter
    object Other : ErrorReasonParam("other") {
        override val className = "ErrorReasonParam"
    }
}
