/*
 * Defines the two allowed string values of the automation starter segment param as singleton
 * objects.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class AutomationStarterSegmentParam(override val value: String) : StringParam(value) {
    override val className: String = "AutomationStarterSegmentParam"

    object FromScratch : AutomationStarterSegmentParam("from_scratch")

    object FromTemplates : AutomationStarterSegmentParam("from_templates")
}
