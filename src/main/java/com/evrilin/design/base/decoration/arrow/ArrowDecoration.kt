/*
 * Provides a stateless arrow decoration as a singleton that still writes one int. Its creator
 * reads and discards that int, then returns the same instance.
 */
package com.evrilin.design.base.decoration.arrow

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.decoration.decorationCreator

object ArrowDecoration : Decoration {
    @JvmField
    val CREATOR: Parcelable.Creator<ArrowDecoration> = decorationCreator { it.readInt(); ArrowDecoration }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Marker for the single instance
        dest.writeInt(1)
    }
}
