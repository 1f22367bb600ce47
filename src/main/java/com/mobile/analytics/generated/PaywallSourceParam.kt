/*
 * Two fixed string values for the paywall source, with className given as a literal string.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class PaywallSourceParam(override val value: String) : StringParam(value) {
    override val className = "PaywallSourceParam"

    object Home : PaywallSourceParam("home")

    object SyvoTro : PaywallSourceParam("easy_builder")
}
