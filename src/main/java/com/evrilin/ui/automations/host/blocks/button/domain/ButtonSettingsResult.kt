/*
 * Bundles a ChangeAction, a KeyboardBo button and three identifier strings as a Parcelable. Writes
 * and reads follow one fixed order, so writeToParcel and createFromParcel must change together.
 */
package com.evrilin.ui.automations.host.blocks.button.domain

import android.os.Parcel
import android.os.Parcelable
import changes.ChangeAction
import com.evrilin.domain.entity.automation.KeyboardBo
import kotlinx.parcelize.parcelableCreator

data class ButtonSettingsResult(
    val operation: ChangeAction,
    val button: KeyboardBo,
    val oid: String,
    val contentId: String,
    val dataId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The action is stored by name and rebuilt with valueOf, so an unknown name throws
        // IllegalArgumentException. Renaming a constant also breaks reading parcels written before
        // the rename.
        writeString(operation.name)
        // The button is flattened inline with no class header and is read back through
        // KeyboardBo's creator.
        button.writeToParcel(this, flags)
        writeString(oid)
        writeString(contentId)
        writeString(dataId)
    }

    companion object {
        // Shared creator; the index selects this class
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonSettingsResult> = object : Parcelable.Creator<ButtonSettingsResult> {
            // Reads in writeToParcel's order: the operation's name, the button inline, oid, contentId, dataId.
            override fun createFromParcel(parcel: Parcel) = ButtonSettingsResult(
                ChangeAction.valueOf(parcel.readString()!!), parcelableCreator<KeyboardBo>().createFromParcel(parcel),
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ButtonSettingsResult>(size)
        }
    }
}
