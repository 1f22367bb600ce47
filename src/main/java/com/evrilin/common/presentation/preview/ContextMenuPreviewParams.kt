package com.evrilin.common.presentation.preview

import android.os.Parcel
import android.os.Parcelable
import app.automation.ui.ParcelableCreators

data class ContextMenuPreviewParams(
    val contentType: ContextMenuPreviewContent,
    val menuItems: List<ContextMenuPreviewMenuItem>
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContextMenuPreviewParams> = ParcelableCreators(0) as Parcelable.Creator<ContextMenuPreviewParams>
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(contentType, flags)
        // The count comes first so the reader knows how many items follow. Items are written
        // without a class name, in the menu item's own layout.
        dest.writeInt(menuItems.size)
        for (item in menuItems) {
            item.writeToParcel(dest, flags)
        }
    }
}
