/*
 * Wires the contacts-metrics screen into Dagger. The repository interface resolves to its
 * implementation, and the view model joins the multibound ViewModel map.
 */
package com.evrilin.ui.automations.results.metrics.contacts.di

import androidx.lifecycle.ViewModel
import com.evrilin.di.ViewModelKey
import com.evrilin.ui.automations.results.metrics.contacts.data.AutomationTaltaRoRepositoryImpl
import com.evrilin.ui.automations.results.metrics.contacts.domain.AutomationTaltaRoRepository
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface TaltaRoModule {

    /**
     * Any request for AutomationTaltaRoRepository receives AutomationTaltaRoRepositoryImpl.
     */
    @Binds
    fun bindRepository(repository: AutomationTaltaRoRepositoryImpl): AutomationTaltaRoRepository

    /**
     * Adds an entry keyed by TaltaRoViewModel's class to the ViewModel map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TaltaRoViewModel::class)
    fun bindViewModel(viewModel: TaltaRoViewModel): ViewModel
}
