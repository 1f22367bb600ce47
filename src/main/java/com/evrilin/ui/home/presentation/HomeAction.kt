/*
 * Home screen actions; the single case carries a URL to share and can be put in a Parcel.
 */
package com.evrilin.ui.home.presentation

import android.os.Parcelable

import com.evrilin.ui.action.Action

import kotlinx.parcelize.Parcelize

sealed class HomeAction : Action {
    @Parcelize
    data class ShareBotLink(val url: String) : HomeAction(), Parcelable
}
