/*
 * Parcelable result that pairs an edited message template with the id of the business type it
 * belongs to.
 */
package com.evrilin.ui.automations.firstautomation.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FirstAutomationEditMessageResult(
    val businessTypeId: String,
    val message: FirstAutomationMessageTemplateBo
) : Parcelable
