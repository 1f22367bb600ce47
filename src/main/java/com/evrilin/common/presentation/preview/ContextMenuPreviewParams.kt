/*
 * Carries what a context-menu preview shows, meaning its content and its menu items, and parcels
 * them as one object. The content is written as a parcelable with its class, so its concrete
 * variant is restored. The items are written inline after a count and read back with the item's
 * own creator.
 */
package com.evrilin.common.presentation.preview

import android.os.Parcel
import android.os.Parcelable

data class ContextMenuPreviewParams(
    val contentType: ContextMenuPreviewContent,
    val menuItems: List<ContextMenuPreviewMenuItem>
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContextMenuPreviewParams> = object : Parcelable.Creator<ContextMenuPreviewParams> {
            // The content, then the item count and the items in the menu item's own layout.
            override fun createFromParcel(parcel: Parcel): ContextMenuPreviewParams {
                // This throws if the content was written as null.
                val content = parcel.readParcelable<ContextMenuPreviewContent>(ContextMenuPreviewParams::class.java.classLoader)!!
                // The count written by writeToParcel is used here, and a count of 0 produces an
                // empty list.
                val count = parcel.readInt()
                val items = ArrayList<ContextMenuPreviewMenuItem>(count)
                // Items carry no class header, so their field layout must match
                // ContextMenuPreviewMenuItem's writeToParcel exactly.
                repeat(count) { items.add(ContextMenuPreviewMenuItem.CREATOR.createFromParcel(parcel)) }
                return ContextMenuPreviewParams(content, items)
            }

            override fun newArray(size: Int): Array<ContextMenuPreviewParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(contentType, flags)
        // The size prefix tells the creator how many inline items follow.
        dest.writeInt(menuItems.size)
        for (item in menuItems) {
            item.writeToParcel(dest, flags)
        }
    }
}
