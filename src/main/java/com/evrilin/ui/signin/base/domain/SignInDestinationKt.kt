/*
 * Maps the auth-flow decision to a destination: Completed ends sign-in, and CreateAccount opens
 * channel connection with the given params.
 */
@file:JvmName("SignInDestinationKt")

package com.evrilin.ui.signin.base.domain

import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelParams

fun AuthFlowDirection.toSignInDestination(params: ConnectChannelParams) = when (this) {
    AuthFlowDirection.Completed -> SignInDestination.Done
    AuthFlowDirection.CreateAccount -> SignInDestination.ConnectChannel(params)
}
