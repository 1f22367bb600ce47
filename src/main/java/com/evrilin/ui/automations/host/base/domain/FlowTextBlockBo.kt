/*
 * Parcelable text block holding a nullable text value, a non-null keyboard list, and content,
 * data, oid and channel identifiers.
 */
package com.evrilin.ui.automations.host.base.domain

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.KeyboardBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlowTextBlockBo(
    val contentId: String,
    val dataId: String,
    val oid: String,
    val value: String?,
    val keyboard: List<KeyboardBo>,
    val channelId: ChannelId,
) : Parcelable
