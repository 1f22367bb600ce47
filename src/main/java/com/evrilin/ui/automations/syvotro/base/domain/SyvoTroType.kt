/*
 * Parcelable builder types: two known singletons, plus Unknown, which keeps an unrecognised raw
 * string value.
 */
package com.evrilin.ui.automations.syvotro.base.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SyvoTroType : Parcelable {

    @Parcelize
    data object IgCgt : SyvoTroType

    @Parcelize
    data object IgCgtOptionalOM : SyvoTroType

    @Parcelize
    data class Unknown(val value: String) : SyvoTroType
}
