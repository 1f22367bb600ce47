/*
 * Closed set of selected plan values sent as lowercase strings; unlike the preselected plan
 * parameter, this one also allows free.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class PlanSelectedParam private constructor(
    override val value: String,
) : StringParam(value) {
    override val className = "PlanSelectedParam"

    object Essential : PlanSelectedParam("essential")

    object Free : PlanSelectedParam("free")

    object Pro : PlanSelectedParam("pro")
}
