/*
 * Closed choice between monthly and annually for the current plan, each a singleton object passing
 * its lowercase string to StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class CurrentPlanDurationParam(override val value: String) : StringParam(value) {
    public override val className: String = "CurrentPlanDurationParam"

    public object Monthly : CurrentPlanDurationParam("monthly")

    public object Annually : CurrentPlanDurationParam("annually")
}
