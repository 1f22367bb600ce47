/*
 * A parcelable menu entry for the preview, with an id, a title, an optional icon resource and a
 * destructive flag. The fields are written in a fixed order and read back in that same order by
 * CREATOR.
 */
package com.evrilin.common.presentation.preview

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.design.value.TextValue

data class ContextMenuPreviewMenuItem(
    val id: String,
    val title: TextValue,
    val iconRes: Int?,
    val isDestructive: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContextMenuPreviewMenuItem> = object : Parcelable.Creator<ContextMenuPreviewMenuItem> {
            // Reads the fields in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): ContextMenuPreviewMenuItem = ContextMenuPreviewMenuItem(
                id = parcel.readString()!!,
                title = parcel.readParcelable<TextValue>(ContextMenuPreviewMenuItem::class.java.classLoader)!!,
                iconRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                isDestructive = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<ContextMenuPreviewMenuItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(title, flags)
        // A missing icon takes one int and a present one takes two, which keeps the later
        // destructive flag aligned.
        if (iconRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconRes)
        }
        dest.writeInt(if (isDestructive) 1 else 0)
    }
}
