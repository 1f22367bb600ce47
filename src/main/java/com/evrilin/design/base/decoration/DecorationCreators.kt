package com.evrilin.design.base.decoration

import android.os.Parcel
import android.os.Parcelable

/** A parcel creator that reads one [T] with [create], in the order its writeToParcel wrote it. */
inline fun <reified T> decorationCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = create(parcel)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
