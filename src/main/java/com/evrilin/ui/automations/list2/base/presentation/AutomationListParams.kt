/*
 * Parcelable screen arguments: a required page id and an optional path defaulting to null.
 */
package com.evrilin.ui.automations.list2.base.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutomationListParams(
    val pageId: Page.Id,
    val path: String? = null,
) : Parcelable
