/*
 * Dagger module that binds SelectPageViewModel into the ViewModel map under its class key, so code
 * that injects that map can create it.
 */
package com.evrilin.ui.selectpage.presentation

import androidx.lifecycle.ViewModel
import com.evrilin.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface SelectPageActivityModule {

    @ViewModelKey(SelectPageViewModel::class)
    @Binds
    @IntoMap
    fun bindSelectPageViewModel2(viewModel: SelectPageViewModel): ViewModel
}
