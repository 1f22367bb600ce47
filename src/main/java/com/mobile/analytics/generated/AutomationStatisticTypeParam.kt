/*
 * Defines the three allowed values of the automation statistic type param, which
 * Statistic.ClickedEvent in AutomationResult takes as an argument.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * Unlike the section param, className is not set here, so each object below sets it to the same
 * string itself.
 */
sealed class AutomationStatisticTypeParam(value: String) : StringParam(value) {

    object Clicks : AutomationStatisticTypeParam("clicks") {
        override val className: String = "AutomationStatisticTypeParam"
    }

    object Emails : AutomationStatisticTypeParam("emails") {
        override val className: String = "AutomationStatisticTypeParam"
    }

    object Runs : AutomationStatisticTypeParam("runs") {
        override val className: String = "AutomationStatisticTypeParam"
    }
}
