/*
 * Limits CgtTypeParam to three singleton StringParam values, all, next and specific.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

@Suppress("EXPERIMENTAL_API_USAGE", "SpellCheckingInspection", "RedundantUnaryPlus", "unused", "UNUSED_VARIABLE", "UnnecessaryVariable")
sealed class CgtTypeParam constructor(value: String) : StringParam(value) {


    object All : CgtTypeParam(value = "all") {
        /**
         * Each object sets className itself, because this sealed base does not declare it.
         */
        override val className: String = "CgtTypeParam"
    }
    object Next : CgtTypeParam(value = "next") {
        override val className: String = "CgtTypeParam"
    }
    object Specific : CgtTypeParam(value = "specific") {
        override val className: String = "CgtTypeParam"
    }
}
