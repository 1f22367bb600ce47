/*
 * Parcelled deeplink arguments for the success screen: the channel and account id drive analytics
 * and navigation, the name and avatar are displayed.
 */
package com.evrilin.ui.signin.connectionsuccess

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConnectionSuccessParams(
    val channel: ChannelId,
    val resultKey: String,
    val accountId: Page.Id,
    val accountAvatarUrl: String,
    val accountName: String,
) : Parcelable
