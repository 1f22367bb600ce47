/*
 * Parcelable deeplink arguments naming the page whose notification settings are shown.
 */
package com.evrilin.ui.settings.notification.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class NotificationSettingsParams(val pageId: Page.Id) : Parcelable
