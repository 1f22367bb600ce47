/*
 * Lets the three action kinds travel in a Parcel as their constant name, which the nested Creator
 * turns back into the constant.
 */
package com.evrilin.ui.livechat3.conversation.presentation.attachments

import android.os.Parcel
import android.os.Parcelable

enum class ActionType : Parcelable {
    SELECT_MESSAGE_TEMPLATE,
    SELECT_FLOW,
    SELECT_CANNED_RESPONSE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<ActionType> {
        /**
         * The !! throws on a null string and valueOf throws on a name that matches no constant, so
         * reading relies on writeToParcel's single writeString.
         */
        override fun createFromParcel(parcel: Parcel): ActionType = ActionType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ActionType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionType> = Creator()
    }
}
