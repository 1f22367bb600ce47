/*
 * Parcelable argument for the connect-channel screen: the channel type plus an optional auth
 * state.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.os.Parcelable
import channel.ConnectChannelType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConnectChannelParams(
    val authSource: ConnectChannelType,
    val authState: String? = null,
) : Parcelable
