/*
 * Navigation arguments for the segment picker: the page used for the open event, and the segment
 * items to list.
 */
package com.evrilin.ui.audience.base.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs
import kotlinx.parcelize.Parcelize

@Parcelize
class SelectSmartSegmentFragmentParams(
    val pageId: Page.Id,
    val segments: Array<SmartSegmentVs.Item>
) : Parcelable
