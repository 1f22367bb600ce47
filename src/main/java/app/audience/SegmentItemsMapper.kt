/*
 * Wraps each domain smart segment in a SmartSegmentVs.Item in list order. The Unit argument is
 * ignored, and an empty list yields an empty list.
 */
package app.audience

import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs

class SegmentItemsMapper {
    public final suspend operator fun invoke(unit: Unit, data: List<SmartSegmentBo>): List<SmartSegmentVs.Item> = with(data) {
        map { SmartSegmentVs.Item(it) }
    }
}
