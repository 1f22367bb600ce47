package com.evrilin.ui.contact.bulk.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.action.Action
import com.evrilin.ui.profile.base.domain.bo.CufBo
import iy.BulkParcelableCreator

/**
 * The whole parcel is written by cuf itself, so its layout is exactly that of CufBo.
 */
data class BulkSetCufConfirmAction(val cuf: CufBo) : Action, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        cuf.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkSetCufConfirmAction> = BulkParcelableCreator(0)
    }
}
