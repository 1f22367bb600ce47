/*
 * Closed set of three singleton string params, "specific", "all" and "next", each overriding
 * className with the same shared name.
 */
package com.mobile.analytics.event

sealed class CgtTypeParam(value: String) : StringParam(value) {
    object Specific : CgtTypeParam("specific") {
        override val className = "CgtTypeParam"
    }

    object All : CgtTypeParam("all") {
        override val className = "CgtTypeParam"
    }

    object Next : CgtTypeParam("next") {
        override val className = "CgtTypeParam"
    }
}
