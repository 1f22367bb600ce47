/*
 * Parcelable arguments of the new-automation screen: the page to work on and the first segment
 * shown, CreateYourOwn unless given.
 */
package com.evrilin.ui.automations.newautomation.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize
import newautomation.NewAutomationSegment

@Parcelize
data class NewAutomationParams(
    val pageId: Page.Id,
    val initialSegment: NewAutomationSegment = NewAutomationSegment.CreateYourOwn,
) : Parcelable
