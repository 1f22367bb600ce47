/*
 * Carries a FlowBlockContext together with an image Uri as a parcelable Action. The context is
 * written inline first and the Uri after it. createFromParcel reads them back in that same order,
 * so both sides change together.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext
import kotlinx.parcelize.parcelableCreator

data class AutomationPendingImageBlockPayloadAction(
    val blockContext: FlowBlockContext,
    val uri: Uri,
) : Action {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        blockContext.writeToParcel(dest, flags)
        // The Uri goes through writeParcelable with its class name. When it is read back, a null
        // result makes the !! throw a NullPointerException.
        dest.writeParcelable(uri, flags)
    }

    companion object {
        // Shared creator; the index selects this class
        @JvmField
        val CREATOR: Parcelable.Creator<AutomationPendingImageBlockPayloadAction> = object : Parcelable.Creator<AutomationPendingImageBlockPayloadAction> {
            override fun createFromParcel(parcel: Parcel) = AutomationPendingImageBlockPayloadAction(
                parcelableCreator<FlowBlockContext>().createFromParcel(parcel),
                parcel.readParcelable<Uri>(AutomationPendingImageBlockPayloadAction::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AutomationPendingImageBlockPayloadAction>(size)
        }
    }
}
