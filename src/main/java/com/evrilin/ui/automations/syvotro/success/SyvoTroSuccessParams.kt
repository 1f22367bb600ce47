/*
 * Parcelable arguments for the success screen, with a page id and an optional automation type.
 */
package com.evrilin.ui.automations.syvotro.success

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class SyvoTroSuccessParams(
    val pageId: Page.Id,
    val automationType: String?
) : Parcelable
