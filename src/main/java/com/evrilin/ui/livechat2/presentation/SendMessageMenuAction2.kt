/*
 * Defines the menu actions for a sent chat message, each of which can be written to and read back
 * from a Parcel. Delete carries only the item id. TryAgain also carries a payload type, stored as
 * its enum name. Each CREATOR reads the fields in the exact order that writeToParcel wrote them.
 */
package com.evrilin.ui.livechat2.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.action.Action

sealed class SendMessageMenuAction2(open val itemId: String) : Action {
    data class Delete(
        override val itemId: String
    ) : SendMessageMenuAction2(itemId), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(itemId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Delete> {
                // Throws NullPointerException if the parcel held a null string at this position.
                override fun createFromParcel(parcel: Parcel) = Delete(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Delete>(size)
            }
        }
    }

    data class TryAgain(
        override val itemId: String,
        val messageType: PayloadType
    ) : SendMessageMenuAction2(itemId), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(itemId)
            dest.writeString(messageType.name)
        }

        enum class PayloadType {
            OUT_MESSAGE,
            OUT_IMAGE,
            OUT_AUDIO,
            OUT_FILE,
            SYSTEM_FLOW,
            UNKNOWN
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TryAgain> {
                // Reads the id first and then the type name, matching the write order. valueOf
                // throws IllegalArgumentException if the stored name is not a current PayloadType
                // constant.
                override fun createFromParcel(parcel: Parcel) =
                    TryAgain(
                        parcel.readString()!!,
                        PayloadType.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int) = arrayOfNulls<TryAgain>(size)
            }
        }
    }
}
