/*
 * Parcelable profile actions; deleting the user's data is the only one.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class UserProfileAction : Action {
    @Parcelize
    object DeleteUserData : UserProfileAction()
}
