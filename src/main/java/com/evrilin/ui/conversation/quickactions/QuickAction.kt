/*
 * Sealed set of parcelable actions answering an unsubscribe prompt: confirming carries the channel
 * to unsubscribe, declining carries nothing.
 */
package com.evrilin.ui.conversation.quickactions

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class QuickAction : Action {

    @Parcelize
    data class ConfirmUnsubscribe(
        val channelId: ChannelId
    ) : QuickAction(), Parcelable

    @Parcelize
    object DeclineUnsubscribe : QuickAction(), Parcelable
}
