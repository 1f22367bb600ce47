/*
 * Supplies the single action to the sign-in destination, which passes no arguments.
 */
package com.evrilin.ui.signin.onboarding.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evrilin.R

class AuthOnboardingFragmentDirections private constructor() {
  public companion object {
    public fun navigateToSignIn(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_sign_in)
  }
}
