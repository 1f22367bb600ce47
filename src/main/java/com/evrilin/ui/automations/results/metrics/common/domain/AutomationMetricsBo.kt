/*
 * Domain metrics for an automation: runs is always present, while clicks and emails are optional.
 */
package com.evrilin.ui.automations.results.metrics.common.domain

data class AutomationMetricsBo(
    val runs: Metric,
    val clicks: Metric?,
    val emails: Metric?
) {

    data class Metric(
        val total: Long,
        val diff: Long?,
        val unique: Long,
        val avatarsUrls: List<String>?
    )
}
