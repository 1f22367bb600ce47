/*
 * Holds a CufBo as an Action and parcels it by hand. writeToParcel writes only the CufBo's own
 * fields, and CREATOR reads them back with CufBo's generated creator. Both sides must change
 * together: a field added here has to be written and read in the same order.
 */
package com.evrilin.ui.contact.bulk.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.action.Action
import com.evrilin.ui.profile.base.domain.bo.CufBo
import kotlinx.parcelize.parcelableCreator

data class BulkSetCufConfirmAction(val cuf: CufBo) : Action, Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        cuf.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkSetCufConfirmAction> = object : Parcelable.Creator<BulkSetCufConfirmAction> {
            // The field is written without a class name, so it is read back with CufBo's own creator.
            override fun createFromParcel(parcel: Parcel): BulkSetCufConfirmAction =
                BulkSetCufConfirmAction(parcelableCreator<CufBo>().createFromParcel(parcel))

            // Array slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<BulkSetCufConfirmAction?> = arrayOfNulls(size)
        }
    }
}
