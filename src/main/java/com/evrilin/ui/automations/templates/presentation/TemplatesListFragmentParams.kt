/*
 * Parcelable arguments for the templates list, read through deeplinkParams; shouldShowTriggers
 * defaults to true when a caller omits it.
 */
package com.evrilin.ui.automations.templates.presentation

import android.os.Parcelable
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
class TemplatesListFragmentParams(
    val pageId: Page.Id,
    val sourceScreenName: ScreenName,
    val resultKey: String,
    val shouldShowTriggers: Boolean = true
) : Parcelable
