/*
 * Parcelable arguments for the permissions refresh screen. Only accountId and source are required,
 * because channel defaults to Instagram and resultKey to a fixed key.
 */
package com.evrilin.ui.signin.permissions.refresh.instagram

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize
import permissions.IgPermissionsSource

@Parcelize
data class RefreshIgPermissionsParams(
    val accountId: Page.Id,
    val source: IgPermissionsSource,
    val channel: ChannelId = ChannelId.Instagram,
    val resultKey: String = "refresh_permissions_result",
) : Parcelable
