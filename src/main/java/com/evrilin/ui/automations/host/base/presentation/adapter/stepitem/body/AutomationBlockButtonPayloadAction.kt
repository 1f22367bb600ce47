/*
 * Packs a button block's three identifiers, its KeyboardBo, its position in a list and its channel
 * into a parcelable Action. writeToParcel and the CREATOR's createFromParcel work as a pair. Every
 * field is written and read in the same fixed order, so adding, removing or reordering a property
 * means changing both together.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.KeyboardBo
import com.evrilin.ui.action.Action
import kotlinx.parcelize.parcelableCreator

data class AutomationBlockButtonPayloadAction(
    val oid: String,
    val contentId: String,
    val dataId: String,
    val bo: KeyboardBo,
    val index: Int,
    val listSize: Int,
    val channelId: ChannelId
) : Action {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(oid)
        writeString(contentId)
        writeString(dataId)
        // KeyboardBo is flattened in place with no class header, so the reader must use
        // KeyboardBo's creator directly rather than readParcelable.
        bo.writeToParcel(this, flags)
        writeInt(index)
        writeInt(listSize)
        // writeParcelable writes ChannelId's class name first, so the reader needs a class loader
        // that can resolve ChannelId.
        writeParcelable(channelId, flags)
    }

    companion object {
        // Shared creator; the index selects this class
        @JvmField
        val CREATOR: Parcelable.Creator<AutomationBlockButtonPayloadAction> = object : Parcelable.Creator<AutomationBlockButtonPayloadAction> {
            // Reads in writeToParcel's order: three strings, KeyboardBo inline, two ints, then the ChannelId.
            override fun createFromParcel(parcel: Parcel) = AutomationBlockButtonPayloadAction(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcelableCreator<KeyboardBo>().createFromParcel(parcel),
                parcel.readInt(), parcel.readInt(), parcel.readParcelable<ChannelId>(AutomationBlockButtonPayloadAction::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AutomationBlockButtonPayloadAction>(size)
        }
    }
}
