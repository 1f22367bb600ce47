/*
 * Makes ViewModelFactory the binding used wherever ViewModelProvider.Factory is injected.
 */
package com.evrilin.di.app

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
interface ViewModelFactoryModule {

    @Binds
    fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
