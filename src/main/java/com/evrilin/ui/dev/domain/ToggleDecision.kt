/*
 * Records whether a flag uses a fixed local value or the remote one, and converts that into a
 * Toggle.
 */
package com.evrilin.ui.dev.domain

import android.os.Parcelable
import com.evrilin.flags.v2.Toggle
import kotlinx.android.parcel.Parcelize

sealed class ToggleDecision: Parcelable {
    @Parcelize
    class Local(
        val value: Boolean
    ) : ToggleDecision()

    @Parcelize
    object Remote : ToggleDecision()

    fun toToggle(): Toggle<Boolean> = when (this) {
        is Local -> Toggle.Local(value)
        is Remote -> Toggle.Remote(false)
    }
}
