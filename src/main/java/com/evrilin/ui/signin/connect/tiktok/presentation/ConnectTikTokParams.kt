/*
 * Deeplink arguments for the TikTok connect screen; pageId and authState may be absent, and both
 * auth fields are private yet still parcelled.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation

import android.os.Parcelable
import auth.ConnectChannelType
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConnectTikTokParams(
    val source: ScreenName,
    val pageId: Page.Id? = null,
    private val authState: String? = null,
    private val authSource: ConnectChannelType,
) : Parcelable
