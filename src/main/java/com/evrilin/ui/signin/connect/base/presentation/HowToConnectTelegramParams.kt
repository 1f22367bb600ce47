/*
 * Parcelable guide argument: the page to connect and the source screen reported by the opened
 * event.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.os.Parcelable
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class HowToConnectTelegramParams(
    val pageId: Page.Id,
    val sourceScreen: ScreenName,
) : Parcelable
