/*
 * Dagger subcomponent for the sign-in flow, built through its no-argument factory. One instance
 * injects the sign-in activity and each listed fragment from SignInActivityModule's bindings, so
 * activity-scoped objects are shared among them.
 */
package com.evrilin.di.signin

import com.evrilin.di.activity.ActivityScope
import com.evrilin.ui.signin.base.presentation.FbPermissionsNotGrantedFragment
import com.evrilin.ui.signin.onboarding.presentation.AuthOnboardingFragment
import com.evrilin.ui.signin.HowToSignUpFragment
import com.evrilin.ui.signin.base.presentation.SignInActivity
import com.evrilin.ui.signin.base.presentation.SignInActivityModule
import com.evrilin.ui.signin.base.presentation.SignInFragment
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelFragment

import dagger.Subcomponent

@ActivityScope
@Subcomponent(
    modules = [
        SignInActivityModule::class,
    ]
)
interface SignInComponent {

    fun inject(activity: SignInActivity)
    fun inject(fragment: SignInFragment)
    fun inject(fragment: ConnectChannelFragment)
    fun inject(fragment: FbPermissionsNotGrantedFragment)
    fun inject(fragment: HowToSignUpFragment)
    fun inject(fragment: AuthOnboardingFragment)

    /**
     * The factory takes no arguments, so every dependency comes from the parent component or
     * SignInActivityModule.
     */
    @Subcomponent.Factory
    interface Factory {

        fun create(): SignInComponent
    }
}
