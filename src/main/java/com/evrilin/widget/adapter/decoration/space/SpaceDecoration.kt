/*
 * Holds per-side item spacing in dp, each side defaulting to zero, as a parcelable Decoration.
 */
package com.evrilin.widget.adapter.decoration.space

import android.os.Parcelable

import com.evrilin.widget.adapter.decoration.Decoration

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SpaceDecoration(
    val topDp: Int = 0,
    val bottomDp: Int = 0,
    val leftDp: Int = 0,
    val rightDp: Int = 0
) : Decoration, Parcelable
