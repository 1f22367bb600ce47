/*
 * Carries a boolean toggle choice as a Parcelable, either a fixed local value or a deferral to the
 * remote value, and toToggle turns it into a flags Toggle.
 */
package com.evrilin.ui.dev.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.evrilin.flags.v2.Toggle.Local as LocalToggle
import com.evrilin.flags.v2.Toggle as ObjectHolder
import com.evrilin.flags.v2.Toggle.Remote as RemoteToggle

sealed class BooleanToggleDecision : Parcelable {

    @Parcelize
    data class Local(
        val value: Boolean
    ) : BooleanToggleDecision()

    @Parcelize
    data object Remote : BooleanToggleDecision()

    fun toToggle(): ObjectHolder<Boolean> {
        return when (this) {
            is Local -> LocalToggle(value)
            // Remote has no value of its own, so false is passed to the remote toggle.
            Remote -> RemoteToggle(false)
        }
    }

}
