/*
 * Holds the arguments for the automation results screen. It is Parcelable through Parcelize, so it
 * can be written to a Parcel.
 */
package com.evrilin.ui.automations.results.base.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.BuilderType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutomationResultsParams(
    val editResultKey: String,
    val automationName: String,
    val pageId: Page.Id,
    val namespace: String,
    val builderType: BuilderType
) : Parcelable
