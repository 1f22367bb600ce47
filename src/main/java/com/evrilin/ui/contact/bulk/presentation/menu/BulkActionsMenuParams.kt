/*
 * Navigation arguments for the bulk actions menu, parcelled through @Parcelize. A null segmentName
 * means no segment is shown and analytics reports none.
 */
package com.evrilin.ui.contact.bulk.presentation.menu

import android.os.Parcelable
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SubscriberBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulkActionsMenuParams(
    val resultKey: String,
    val pageId: Page.Id,
    val selection: MultipleSelectionBo<SubscriberBo.Id>,
    val total: Int,
    val segmentName: String?
) : Parcelable
