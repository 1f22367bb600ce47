/*
 * Parcelable arguments for story selection. Only pageId is required, and resultKey and
 * selectedStoryId default to null.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectStoryParams(
    val resultKey: String? = null,
    val pageId: Page.Id,
    val selectedStoryId: String? = null,
) : Parcelable {
    companion object
}
