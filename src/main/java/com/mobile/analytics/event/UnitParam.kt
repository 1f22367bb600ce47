/*
 * Offers five time units, from seconds to months, as singleton StringParam values. Each one
 * reports the parent name as className.
 */
package com.mobile.analytics.event

sealed class UnitParam(value: String) : StringParam(value) {
    object Seconds : UnitParam("seconds") {
        override val className = "UnitParam"
    }
    object Minutes : UnitParam("minutes") {
        override val className = "UnitParam"
    }
    object Hours : UnitParam("hours") {
        override val className = "UnitParam"
    }
    object Days : UnitParam("days") {
        override val className = "UnitParam"
    }
    object Months : UnitParam("months") {
        override val className = "UnitParam"
    }
}
