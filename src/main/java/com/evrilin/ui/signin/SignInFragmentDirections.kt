/*
 * Navigation directions from the sign-in screen; navigateToHowToSignUp carries only an action id,
 * no arguments.
 */
package com.evrilin.ui.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evrilin.R

class SignInFragmentDirections private constructor() {
    companion object {
        fun navigateToHowToSignUp(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_how_to_sign_up)
    }
}
