/*
 * Dagger module that puts SignInViewModel into the ViewModel map under its class key.
 */
package com.evrilin.ui.signin

import androidx.lifecycle.ViewModel
import com.evrilin.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface SignInActivityModule {
	
	@Binds
	@IntoMap
	@ViewModelKey(SignInViewModel::class)
	fun bindSignInViewModel(signInViewModel: SignInViewModel): ViewModel
}
