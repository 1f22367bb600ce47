package com.evrilin.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The creator that @Parcelize generates for [User.Id], for Kotlin callers that read an id from a
 * parcel directly (the generated CREATOR field is visible to Java only).
 */
val User.Id.Companion.CREATOR: Parcelable.Creator<User.Id>
    get() = parcelableCreator()
