package com.evrilin.ui.automations.results.cgt.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.BuilderType
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be carried in a Bundle; builderType only accepts NativeSyvoTro.
 */
@Parcelize
data class CgtAutomationResultsParams(
    val namespace: String,
    val automationName: String,
    val pageId: Page.Id,
    val builderType: BuilderType.NativeSyvoTro
) : Parcelable
