/*
 * Registers three ViewModels in the Dagger map keyed by ViewModel class, so ViewModelFactory can
 * build them by class. Each entry is only an alias, so each ViewModel needs an injectable
 * constructor or a provider of its own somewhere in the graph.
 */
package com.evrilin.di.app

import androidx.lifecycle.ViewModel
import com.evrilin.di.ViewModelKey
import com.evrilin.ui.dev.presentation.DevSettingsViewModel
import com.evrilin.ui.invite.accept.presentation.AcceptInviteViewModel
import com.evrilin.ui.signout.SignOutViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppActivityModule {

    @Binds
    @IntoMap
    @ViewModelKey(AcceptInviteViewModel::class)
    fun bindAcceptInviteViewModel(viewModel: AcceptInviteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignOutViewModel::class)
    fun bindSignOutViewModel(viewModel: SignOutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DevSettingsViewModel::class)
    fun bindDevSettingsViewModel(viewModel: DevSettingsViewModel): ViewModel
}
