/*
 * Enumerates three statistic choices, clicks, runs and emails, as singleton string params used by
 * AutomationResult.Statistic.ClickedEvent; every object reports the parent name as className.
 */
package com.mobile.analytics.event

public sealed class AutomationStatisticTypeParam(value: String) : StringParam(value) {
    public object Clicks : AutomationStatisticTypeParam("clicks") {
        override val className: String = "AutomationStatisticTypeParam"
    }

    public object Runs : AutomationStatisticTypeParam("runs") {
        override val className: String = "AutomationStatisticTypeParam"
    }

    public object Emails : AutomationStatisticTypeParam("emails") {
        override val className: String = "AutomationStatisticTypeParam"
    }
}
