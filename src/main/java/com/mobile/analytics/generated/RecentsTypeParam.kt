/*
 * Lists the allowed recents type values as singleton StringParam objects, each passing its
 * lowercase string and reporting RecentsTypeParam as className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class RecentsTypeParam(value: String): StringParam(value) {
    object Canned_response : RecentsTypeParam("canned_response") {
        override val className: String = "RecentsTypeParam"
    }
    object Flow : RecentsTypeParam("flow") {
        override val className: String = "RecentsTypeParam"
    }
}
