/*
 * Sealed set of profile screen actions, holding only a request to delete user data.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class SubscriberProfileAction : Action {
    @Parcelize
    object DeleteUserData : SubscriberProfileAction()
}
