/*
 * Parcelable identifiers for a flow block: content, data and channel, plus an oid that may be
 * null.
 */
package com.evrilin.ui.automations.host.base.domain

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlowBlockContext(val oid: String?, val contentId: String, val dataId: String, val channelId: ChannelId) : Parcelable
