/*
 * Sets the selected flag on the segment matching the id, clears it on every other segment, and
 * moves the match to the front if it sits past the first six entries. With Id.NULL, only entries
 * at indexes 0 to 5 lose their flag.
 */
package app.audience

import com.evrilin.ui.audience.base.domain.SmartSegmentBo

import java.util.ArrayList

class SegmentsSelectionReorderer(
    private val viewModel: AudienceViewModel,
) {
    public final suspend operator fun invoke(
        smartSegmentId: SmartSegmentBo.Id,
        entities: List<SmartSegmentBo>,
    ): List<SmartSegmentBo> = with(entities) {
        if (smartSegmentId == SmartSegmentBo.Id.NULL) {
            mapIndexed { index, bo -> if (index < 6 && bo.selected) bo.copy(selected = false) else bo }
        } else {
            var selectedIndex = -1
            val updated = mapIndexed { index, bo ->
                when {
                    bo.id == smartSegmentId -> {
                        selectedIndex = index
                        bo.copy(selected = true)
                    }
                    bo.selected -> bo.copy(selected = false)
                    else -> bo
                }
            }
            // A selected segment beyond the first six is moved to the front.
            when {
                // For ten segments with the match at index 8, the match moves to index 0 and the
                // entries at 0 to 7 shift down one. A match below index 6, or no match (-1), keeps
                // the order.
                selectedIndex in 6 until size -> {
                    val reordered = ArrayList(updated)
                    reordered.add(0, reordered.removeAt(selectedIndex))
                    reordered.toList()
                }
                else -> updated
            }
        }
    }
}
