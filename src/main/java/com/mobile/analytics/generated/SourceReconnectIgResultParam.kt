/*
 * Result source parameter with two fixed values, shared by the success view and both failure page
 * events.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class SourceReconnectIgResultParam private constructor(
    override val value: String,
) : StringParam(value) {
    override val className = "SourceReconnectIgResultParam"

    object Ig : SourceReconnectIgResultParam("ig")

    object Meta : SourceReconnectIgResultParam("meta")
}
