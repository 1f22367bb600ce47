/*
 * A string param limited to two time scopes, each a singleton that gives the shared parent
 * className.
 */
package com.mobile.analytics.event

sealed class IgRecapTimeScopeParam(value: String): StringParam(value) {
    object Last_7_days: IgRecapTimeScopeParam("last_7_days") {
        override val className: String = "IgRecapTimeScopeParam"
    }
    object Yesterday: IgRecapTimeScopeParam("yesterday") {
        override val className: String = "IgRecapTimeScopeParam"
    }
}
