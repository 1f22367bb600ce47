/*
 * Closed set of preselected plan values, sent as lowercase strings; only essential and pro can be
 * preselected.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class PlanPreselectedParam private constructor(
    override val value: String,
) : StringParam(value) {
    override val className = "PlanPreselectedParam"

    object Essential : PlanPreselectedParam("essential")

    object Pro : PlanPreselectedParam("pro")
}
