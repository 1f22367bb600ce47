/*
 * Maps the statistics response DTO to the domain object field by field; runs is always mapped,
 * while clicks and emails stay null when the response lacks them.
 */
package com.evrilin.ui.automations.results.metrics.common.data

import com.evrilin.ui.automations.results.metrics.common.domain.AutomationMetricsBo

internal fun AutomationMetricsDto.toBo() = AutomationMetricsBo(
    runs = runs.toBo(),
    clicks = clicks?.toBo(),
    emails = emails?.toBo(),
)

/**
 * A null avatar list stays null; otherwise a list such as ["a", null] becomes ["a"].
 */
internal fun AutomationMetricsDto.Metric.toBo() = AutomationMetricsBo.Metric(
    total = total,
    diff = diff,
    unique = unique,
    avatarsUrls = avatars.normalizeAvatars()
)

// Drops null and empty avatar urls
private fun List<String?>?.normalizeAvatars() = this?.filterNotNull()?.filter { it.isNotEmpty() }
