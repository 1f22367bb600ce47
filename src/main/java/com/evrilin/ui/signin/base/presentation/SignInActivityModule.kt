/*
 * Adds SignInViewModel to the Dagger multibound ViewModel map under its own class key, so a
 * factory that reads that map can create it.
 */
package com.evrilin.ui.signin.base.presentation

import androidx.lifecycle.ViewModel
import com.evrilin.di.ViewModelKey
import dagger.Binds
import dagger.multibindings.IntoMap
import dagger.Module

@Module
interface SignInActivityModule {
    @Binds
    @IntoMap
    @ViewModelKey(SignInViewModel::class)
    fun bindSignInViewModel(viewModel: SignInViewModel): ViewModel
}
