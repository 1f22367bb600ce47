/*
 * Describes a divider line by colour resource, width and start and end margins in dp. It parcels
 * these as four ints in constructor order.
 */
package com.evrilin.design.base.decoration.line

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.R
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.decoration.decorationCreator

data class LineDecoration(
    val lineColor: Int = R.color.neutral_200,
    val widthDp: Int = 1,
    val startMarginDp: Int = 0,
    val endMarginDp: Int = 0
) : Decoration {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lineColor)
        dest.writeInt(widthDp)
        dest.writeInt(startMarginDp)
        dest.writeInt(endMarginDp)
    }

    companion object {
        /**
         * The creator reads the ints positionally in the order writeToParcel writes them, so
         * reordering either side would swap fields.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LineDecoration> = decorationCreator { LineDecoration(it.readInt(), it.readInt(), it.readInt(), it.readInt()) }
    }
}
