/*
 * Maps smart segment business objects to suggestion view states, capping how many are shown and
 * adding a "more" marker past the cap.
 */
@file:JvmName("AudienceViewModelKt")

package com.evrilin.ui.audience.base.presentation

import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs
import com.evrilin.ui.audience.base.presentation.vs.toVs

internal fun List<SmartSegmentBo>.toSuggestsVs(): List<SmartSegmentVs> {
    return when {
        this.isEmpty() -> {
            emptyList()
        }
        // With the cap of six, a list of six maps to six items, while eight maps to the first six
        // plus More, seven items.
        this.size <= SEGMENT_SUGGEST_MAX_COUNT -> {
            this@toSuggestsVs.map { it.toVs() }
        }
        else -> {
            // Too many suggestions: show the first ones and a "more" item
            this@toSuggestsVs.take(SEGMENT_SUGGEST_MAX_COUNT).map { it.toVs() }.plus(SmartSegmentVs.More)
        }
    }
}

private const val LAST_INTERACTION_TYPE_UNKNOWN: String = "unknown"
const val RESULT_BULK_ACTIONS: String = "bulk_actions"
private const val SEGMENT_SUGGEST_MAX_COUNT: Int = 6
