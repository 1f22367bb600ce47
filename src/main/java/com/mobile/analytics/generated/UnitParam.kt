/*
 * Time units from days down to seconds, as UnitParam singletons. UserInputSettings pairs one with
 * a ValueParam when a timeout option is clicked.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class UnitParam(value: String) : StringParam(value) {
    override val className: String = "UnitParam"

    object Days : UnitParam("days")

    object Hours : UnitParam("hours")

    object Minutes : UnitParam("minutes")

    object Seconds : UnitParam("seconds")
}
