/*
 * Navigation arguments for the button settings screen; a null button opens it to add a new button,
 * and oid, contentId and dataId go back unchanged in each result.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

import android.os.Parcelable

import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.KeyboardBo

import kotlinx.parcelize.Parcelize

@Parcelize
data class ButtonSettingsParams(
    val pageId: Page.Id,
    val oid: String,
    val contentId: String,
    val dataId: String,
    val button: KeyboardBo?,
    val sourceScreen: ScreenName,
    val channelId: ChannelId,
) : Parcelable
