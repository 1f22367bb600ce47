/*
 * Holds the flow picked in the flow picker together with the channel it was picked for, and
 * parcels both so the result can be returned to the caller.
 */
package com.evrilin.ui.conversation.flow

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowEntity
import kotlinx.parcelize.parcelableCreator

data class SelectFlowResult(
    val flow: FlowEntity,
    val channelId: ChannelId,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        flow.writeToParcel(dest, flags)
        // The channel is written with its class name, so it is read back with readParcelable after
        // the flow; reordering these writes would break createFromParcel.
        dest.writeParcelable(channelId, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectFlowResult> = object : Parcelable.Creator<SelectFlowResult> {
            // The flow is written without a class name, so FlowEntity's own creator reads it back.
            override fun createFromParcel(parcel: Parcel): SelectFlowResult = SelectFlowResult(
                parcelableCreator<FlowEntity>().createFromParcel(parcel),
                parcel.readParcelable(SelectFlowResult::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<SelectFlowResult?> = arrayOfNulls(size)
        }
    }
}
