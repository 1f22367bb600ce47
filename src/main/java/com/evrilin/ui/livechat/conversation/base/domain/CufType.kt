/*
 * Closed set of parcelable field types, each an object holding the string that fromValue matches
 * exactly.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CufType(val value: String) : Parcelable {

    @Parcelize
    object Text : CufType("text")

    @Parcelize
    object Number : CufType("number")

    @Parcelize
    object Date : CufType("date")

    @Parcelize
    object DateTime : CufType("datetime")

    @Parcelize
    object Boolean : CufType("boolean")

    /**
     * What fromValue returns for any unmatched string.
     */
    @Parcelize
    object Unknown : CufType("unknown")
}
