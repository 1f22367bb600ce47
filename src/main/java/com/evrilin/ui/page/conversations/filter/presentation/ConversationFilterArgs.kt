/*
 * Carries the filter screen's arguments through a Parcel, and writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.evrilin.ui.page.conversations.filter.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page

data class ConversationFilterArgs(
    val key : String,
    val pageId : Page.Id,
    val sourceScreenName : String,
    val showConversationsCount : Boolean,
    val totalConversationsCount : Int? = null
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(key)
        pageId.writeToParcel(this, flags)
        writeString(sourceScreenName)
        // The Boolean is stored as an Int, 1 for true and 0 for false.
        writeInt(if (showConversationsCount) 1 else 0)
        // The nullable count is written as a flag and then the value: 42 is written as 1 then 42,
        // and null as a single 0.
        if (totalConversationsCount != null) {
            writeInt(1)
            writeInt(totalConversationsCount)
        } else {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConversationFilterArgs> {
        /**
         * Page.Id reads its own fields in the middle of the parcel, so a change on either side
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ConversationFilterArgs(
                readString()!!,
                Page.Id.CREATOR.createFromParcel(this),
                readString()!!,
                readInt() != 0,
                if (readInt() != 0) readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ConversationFilterArgs?> {
            return arrayOfNulls(size)
        }
    }
}
