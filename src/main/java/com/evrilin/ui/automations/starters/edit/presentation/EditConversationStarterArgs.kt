/*
 * Carries the arguments for editing one conversation starter through a parcel: the page, the
 * optional starter id and caption, flow, channel and enabled flag.
 * EditConversationStarterArgsCreator rebuilds it, so both sides must agree on field order.
 */
package com.evrilin.ui.automations.starters.edit.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.field.edit.presentation.EditFieldArgs
import editstarter.EditConversationStarterArgsCreator

class EditConversationStarterArgs(
    val pageId: Page.Id,
    val starterId: Long?,
    val starterCaption: String?,
    val flowNs: String?,
    val channelId: ChannelId,
    val isEnabled: Boolean
) : EditFieldArgs {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        pageId.writeToParcel(dest, flags)
        // starterId goes out as a presence int, then the long: 42 is written as 1 followed by 42L,
        // and null is written as a single 0.
        if (starterId != null) {
            dest.writeInt(1)
            dest.writeLong(starterId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(starterCaption)
        dest.writeString(flowNs)
        dest.writeParcelable(channelId, flags)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditConversationStarterArgs> = EditConversationStarterArgsCreator()
    }
}
