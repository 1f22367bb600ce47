/*
 * Binds ChartViewModel into Dagger's ViewModel map, keyed by its class, so a map-based factory can
 * create it.
 */
package com.evrilin.ui.dashboard.presentation

import androidx.lifecycle.ViewModel
import com.evrilin.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface DashboardModule {

    @[Binds IntoMap ViewModelKey(ChartViewModel::class)]
    fun bindChartViewModel(vm: ChartViewModel): ViewModel
}
