/*
 * Display model for an automation's metric summary, where sends is required and clicks and emails
 * may be absent.
 */
package com.evrilin.ui.automations.results.metrics.common.presentation

import com.evrilin.ui.automations.results.common.presentation.ui.component.avatarsstack.AvatarsStackVs

data class AutomationMetricsVs(
    val sends: Statistics,
    val clicks: Statistics?,
    val emails: Statistics?,
) {
    data class Statistics(
        val total: Long,
        val difference: Long? = null,
        val avatars: AvatarsStackVs? = null,
    )
}
