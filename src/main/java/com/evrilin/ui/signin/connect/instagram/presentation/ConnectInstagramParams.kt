/*
 * Parcelable input for the Instagram connect screen, read through deeplinkParams and passed to the
 * view-model factory. Only source, authSource and allowRedirect lack defaults.
 */
package com.evrilin.ui.signin.connect.instagram.presentation

import android.os.Parcelable
import auth.ConnectChannelType
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConnectInstagramParams(
    val source: ScreenName,
    val pageId: Page.Id? = null,
    val authState: String? = null,
    val authSource: ConnectChannelType,
    val allowRedirect: Boolean,
    val openMetaUnifiedOnStart: Boolean = false
) : Parcelable
