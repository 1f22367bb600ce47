/*
 * Lists where sign-in leads next: connecting a channel with its parameters, or done.
 */
package com.evrilin.ui.signin.base.domain

import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelParams

sealed class SignInDestination {
    data class ConnectChannel(val params: ConnectChannelParams) : SignInDestination()

    object Done : SignInDestination()
}
