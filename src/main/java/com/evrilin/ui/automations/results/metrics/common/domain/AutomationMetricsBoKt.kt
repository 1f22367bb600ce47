/*
 * True when any metric has a positive total; a missing metric counts as zero.
 */
package com.evrilin.ui.automations.results.metrics.common.domain

internal fun AutomationMetricsBo.hasMetrics() = runs.total > 0L ||
    (clicks?.total ?: 0L) > 0L ||
    (emails?.total ?: 0L) > 0L
