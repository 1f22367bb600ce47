/*
 * Maps domain metrics into the display model: sends is always built, and clicks and emails only
 * when present. For each metric, the avatar URLs and the unique count decide how many faces the
 * stack shows and what extra count it adds.
 */
package com.evrilin.ui.automations.results.metrics.common.presentation

import com.evrilin.design.compose.asImmutable
import com.evrilin.kotlin.ex.safeSubList
import com.evrilin.ui.automations.results.common.presentation.ui.component.avatarsstack.AvatarsStackVs
import com.evrilin.ui.automations.results.metrics.common.domain.AutomationMetricsBo

fun AutomationMetricsBo.toVs(): AutomationMetricsVs {
    return AutomationMetricsVs(
        sends = AutomationMetricsVs.Statistics(
            total = runs.total,
            difference = runs.diff,
            avatars = runs.avatarsUrls?.asAvatarStackVs(totalRuns = runs.unique.toInt()),
        ),
        clicks = clicks?.let {
            AutomationMetricsVs.Statistics(
                total = it.total,
                difference = it.diff,
                avatars = it.avatarsUrls?.asAvatarStackVs(totalRuns = it.unique.toInt()),
            )
        },
        emails = emails?.let {
            AutomationMetricsVs.Statistics(
                total = it.total,
                difference = it.diff,
                avatars = it.avatarsUrls?.asAvatarStackVs(totalRuns = it.unique.toInt()),
            )
        },
    )
}

// Shows all avatars when they cover everyone, otherwise up to three plus a count of the rest.
private fun List<String>.asAvatarStackVs(totalRuns: Int): AvatarsStackVs? {
    return when {
        this.isEmpty() -> null
        // Everyone has a face: four URLs with a unique count of four show all four and no extra
        // count.
        this.size <= 4 && totalRuns == this.size -> AvatarsStackVs(avatarUrls = this.asImmutable())
        // Fewer than four faces for more than four runs: two URLs and ten runs show both plus 8.
        this.size < 4 && totalRuns > 4 -> AvatarsStackVs(
            avatarUrls = this.asImmutable(),
            more = totalRuns - this.size,
        )
        else -> {
            // Otherwise at most three faces and the rest counted: five URLs and twenty runs show
            // three plus 17.
            val avatars = this.safeSubList(fromIndex = 0, toIndex = 3)
            AvatarsStackVs(avatarUrls = avatars.asImmutable(), more = totalRuns - avatars.size)
        }
    }
}
