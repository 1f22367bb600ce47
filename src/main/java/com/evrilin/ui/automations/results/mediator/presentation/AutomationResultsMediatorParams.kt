/*
 * Holds the page and namespace for the mediator results screen, and can be parceled through
 * Parcelize.
 */
package com.evrilin.ui.automations.results.mediator.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutomationResultsMediatorParams(
    val pageId: Page.Id,
    val namespace: String
) : Parcelable
