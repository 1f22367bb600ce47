/*
 * Parcelable deeplink arguments naming the page whose live chat settings are shown.
 */
package com.evrilin.ui.settings.livechat.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LiveChatSettingsParams(val pageId: Page.Id) : Parcelable
