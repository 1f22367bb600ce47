/*
 * Maps raw channel names to a closed set of Parcelable ids: of() returns the matching singleton or
 * wraps any other name in Unknown.
 */
package com.evrilin.domain.entity

import android.os.Parcelable
import com.evrilin.ex.checkAllMatched
import kotlinx.android.parcel.Parcelize

sealed class LcChannelId(open val name: String) : Parcelable {
    @Parcelize
    object Fb : LcChannelId("facebook")
    @Parcelize
    object Sms : LcChannelId("sms")
    @Parcelize
    object FbGuestChat : LcChannelId("facebook_guest_chat")
    @Parcelize
    data class Unknown(override val name: String) : LcChannelId(name)
    companion object {
        /**
         * A null name becomes Unknown(""), which equals of("").
         */
        fun of(name: String?): LcChannelId = when(name) {
            Fb.name -> Fb
            Sms.name -> Sms
            FbGuestChat.name -> FbGuestChat
            else -> Unknown(name.orEmpty())
        }.checkAllMatched
    }
}
