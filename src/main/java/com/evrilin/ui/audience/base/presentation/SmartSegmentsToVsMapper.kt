/*
 * Maps a list of smart segment business objects to view-state items, one item per element and in
 * the same order.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs
import com.evrilin.ui.audience.base.presentation.vs.toVs

internal class SmartSegmentsToVsMapper {

    /**
     * The Unit argument is ignored.
     */
    suspend operator fun invoke(
        result: Unit,
        bo: List<SmartSegmentBo>
    ): List<SmartSegmentVs.Item> = bo.map { it.toVs() }

}
