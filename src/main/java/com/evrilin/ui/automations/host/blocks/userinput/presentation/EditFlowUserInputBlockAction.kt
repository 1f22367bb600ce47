/*
 * Sealed set of actions the user-input editor gets back from its dialogs; its one case,
 * AcceptDelete, is a parcelable singleton carried as the delete dialog's accept action.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.action.Action

sealed class EditFlowUserInputBlockAction : Action {

    object AcceptDelete : EditFlowUserInputBlockAction() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AcceptDelete> = AcceptDeleteUserInputCreator() as Parcelable.Creator<AcceptDelete>
    }
}
