/*
 * Puts LaunchViewModel into the multibound ViewModel map under its class key, so a map-based
 * factory can build it.
 */
package com.evrilin.ui.launch

import androidx.lifecycle.ViewModel
import com.evrilin.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface LaunchActivityModule {

    @Binds
    @IntoMap
    @ViewModelKey(LaunchViewModel::class)
    fun bindLaunchViewModel(viewModel: LaunchViewModel): ViewModel

}
