/*
 * Parcelable holder for the page identifier, so it can be passed inside Android parcels.
 */
package com.evrilin.ui.automations.templates2.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class TemplatesListParams(
    val pageId: Page.Id,
) : Parcelable
