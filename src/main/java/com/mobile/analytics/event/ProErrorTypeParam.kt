/*
 * A fixed set of three error-type strings used by ProError.OpenedEvent. Each singleton repeats the
 * className override, as the other sealed parameters do.
 */
package com.mobile.analytics.event

sealed class ProErrorTypeParam(value: String) : StringParam(value) {
    object General : ProErrorTypeParam("general") {
        override val className = "ProErrorTypeParam"
    }

    object Inbox : ProErrorTypeParam("inbox") {
        override val className = "ProErrorTypeParam"
    }

    object Automation : ProErrorTypeParam("automation") {
        override val className = "ProErrorTypeParam"
    }
}
