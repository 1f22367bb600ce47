/*
 * Enumerates three message tags, made Parcelable for passing between Android components.
 */
package com.evrilin.domain.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class MessageTag : Parcelable {
    POST_PURCHASE_UPDATE,
    CONFIRMED_EVENT_UPDATE,
    ACCOUNT_UPDATE
}
