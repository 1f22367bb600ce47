/*
 * Holds two single-argument callbacks chosen by kind. Kind 0 tests whether a page has the
 * fragment's pageId, and any other kind toggles a segment's selection.
 */
package app.audience

import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.presentation.AudienceFragment

/**
 * Single-argument callbacks of [AudienceFragment]; [kind] selects which one runs.
 */
class AudienceFragmentSelector(private val fragment: AudienceFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {

    0 -> 
        fragment.run { (p1 as Page).id == pageId }
        else -> 
            fragment.run {
        val segment = p1 as SmartSegmentBo
        // Passing the inverse of selected flips the segment, and pro status falls back to Free
        // when no page has been set.
        viewModel.selectSegment(
            pageId,
            page?.proStatus ?: Page.ProStatus.Free,
            segment,
            !segment.selected
        )
        Unit
    }
    } 
}
