/*
 * A closed set of error reason values; each singleton hands its lowercase snake_case string to
 * StringParam and reports the same className.
 */
package com.mobile.analytics.event

sealed class ErrorReasonParam(value :String) : StringParam(value) {
    object Unsupported_campaign_type : ErrorReasonParam("unsupported_campaign_type") {
        override val className = "ErrorReasonParam"
    }

    object Internet_connection : ErrorReasonParam("internet_connection") {
        override val className = "ErrorReasonParam"
    }

    object Other : ErrorReasonParam("other") {
        override val className = "ErrorReasonParam"
    }
}
