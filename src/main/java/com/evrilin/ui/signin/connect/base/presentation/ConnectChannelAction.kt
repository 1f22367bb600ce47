/*
 * Parcelable actions for the connect-channel screen: an existing-account choice and a continue
 * step.
 */
package com.evrilin.ui.signin.connect.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class ConnectChannelAction : Action {

    @Parcelize
    object IAlreadyHaveAnAccount : ConnectChannelAction()

    @Parcelize
    object Continue : ConnectChannelAction()
}
