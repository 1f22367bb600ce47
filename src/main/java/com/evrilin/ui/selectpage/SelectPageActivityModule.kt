/*
 * Dagger module that adds SelectPageViewModel and SignOutViewModel to the multibound ViewModel
 * map, each keyed by its class through ViewModelKey, so a map-based factory can create them.
 */
package com.evrilin.ui.selectpage

import androidx.lifecycle.ViewModel
import com.evrilin.di.ViewModelKey
import com.evrilin.ui.signout.SignOutViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface SelectPageActivityModule {

  @Binds
  @IntoMap
  @ViewModelKey(SelectPageViewModel::class)
  fun bindSelectPageViewModel(viewModel: SelectPageViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(SignOutViewModel::class)
  fun bindSignInViewModel(viewModel: SignOutViewModel): ViewModel
}
