/*
 * Parcelable deeplink parameters for subscription settings, holding only the page id.
 */
package com.evrilin.ui.settings.purchases.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionsSettingsParams(
    val pageId: Page.Id,
) : Parcelable
