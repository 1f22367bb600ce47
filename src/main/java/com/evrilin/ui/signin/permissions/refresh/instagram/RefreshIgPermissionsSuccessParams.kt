/*
 * Parcelable arguments for the refresh success screen. Every field is required, and accountName is
 * used as the displayed name when the channel has no string resource.
 */
package com.evrilin.ui.signin.permissions.refresh.instagram

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import connection.ConnectionType
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefreshIgPermissionsSuccessParams(
    val accountId: Page.Id,
    val accountName: String,
    val accountAvatarUrl: String,
    val channel: ChannelId,
    val connectionType: ConnectionType,
) : Parcelable
