/*
 * Actions the user can choose in the bulk actions menu, parcelled by hand. Each constant is
 * written as its name and read back with valueOf, so the writer and the reader must agree on every
 * name.
 */
package com.evrilin.ui.contact.bulk.presentation.menu

import android.os.Parcel
import android.os.Parcelable

enum class BulkActionsMenuResult : Parcelable {
    ADD_TAG,
    REMOVE_TAG,
    SUBSCRIBE_TO_SEQUENCE,
    UNSUBSCRIBE_FROM_SEQUENCE,
    SET_CUF,
    CLEAR_CUF,
    UNSUBSCRIBE_FROM_BOT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkActionsMenuResult> = object : Parcelable.Creator<BulkActionsMenuResult> {
            // A missing string fails on !!, and a name that matches no constant makes valueOf
            // throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): BulkActionsMenuResult = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<BulkActionsMenuResult?> = arrayOfNulls(size)
        }
    }
}
