/*
 * Defines a closed set of string values for the automation starter section param, one singleton
 * per allowed value.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class AutomationStarterSectionParam(override val value: String) : StringParam(value) {
    /**
     * Declared once in the base class, so every object below reports the same className.
     */
    override val className: String = "AutomationStarterSectionParam"

    object Alwayson : AutomationStarterSectionParam("alwayson")

    object Popular : AutomationStarterSectionParam("popular")

    object Templates : AutomationStarterSectionParam("templates")
}
