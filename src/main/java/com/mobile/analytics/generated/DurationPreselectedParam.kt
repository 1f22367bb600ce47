/*
 * Closed choice of monthly or annually for the preselected duration, each value a singleton object
 * passed to StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class DurationPreselectedParam(override val value: String) : StringParam(value) {
    public override val className: String = "DurationPreselectedParam"

    public object Monthly : DurationPreselectedParam("monthly")

    public object Annually : DurationPreselectedParam("annually")
}
