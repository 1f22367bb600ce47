/*
 * Parcelable input for the default-reply settings screen, carried in navigation args and passed to
 * the view model.
 */
package com.evrilin.ui.automations.defaultreply.trigger.presentation

import android.os.Parcelable
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.TriggerBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultReplySettingsParams
constructor(
    val trigger: TriggerBo.DefaultReply,
    val pageId: Page.Id,
    val actionText: TextValue? = null,
    val channel: ChannelId
) : Parcelable
