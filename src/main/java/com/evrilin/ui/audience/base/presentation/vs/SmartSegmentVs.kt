/*
 * List entries: More carries no data and Item wraps one segment; both are Parcelable, so they can
 * travel as navigation arguments.
 */
package com.evrilin.ui.audience.base.presentation.vs

import android.os.Parcelable
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import kotlinx.parcelize.Parcelize

sealed class SmartSegmentVs : Parcelable {

    @Parcelize
    object More : SmartSegmentVs()

    @Parcelize
    data class Item(
        val value: SmartSegmentBo
    ) : SmartSegmentVs()
}
