/*
 * Closed choice of monthly or annually for the selected duration; a separate type from the
 * preselected one.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class DurationSelectedParam(override val value: String) : StringParam(value) {
    public override val className: String = "DurationSelectedParam"

    public object Monthly : DurationSelectedParam("monthly")

    public object Annually : DurationSelectedParam("annually")
}
