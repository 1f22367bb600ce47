/*
 * Models an existing profile as either an Apple or a Google variant, each parcelable and carrying
 * a name.
 */
package com.evrilin.ui.signin.existingprofile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class ExistingProfile(name: String) : Parcelable {

    abstract val name: String

    @Parcelize
    data class Apple(override val name: String) : ExistingProfile(name)

    @Parcelize
    data class Google(override val name: String) : ExistingProfile(name)
}
