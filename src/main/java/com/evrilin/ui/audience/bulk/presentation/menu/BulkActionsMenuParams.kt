/*
 * Arguments for the bulk actions menu. The whole object goes to the view model, and a null
 * segmentName is reported as no segment selected.
 */
package com.evrilin.ui.audience.bulk.presentation.menu

import android.os.Parcelable
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulkActionsMenuParams(
    val resultKey: String,
    val pageId: Page.Id,
    val selection: MultipleSelectionBo<User.Id>,
    val total: Int,
    val segmentName: String?,
) : Parcelable
