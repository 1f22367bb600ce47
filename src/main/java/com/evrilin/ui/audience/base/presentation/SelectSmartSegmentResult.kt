/*
 * The picked segment plus the new flag, which the picker sets to the negation of segment.selected.
 */
package com.evrilin.ui.audience.base.presentation

import android.os.Parcelable
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectSmartSegmentResult(
    val segment: SmartSegmentBo,
    val selected: Boolean
): Parcelable
