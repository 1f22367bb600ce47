/*
 * Dagger subcomponent that builds the screen graph from TaltaRoParams and injects TaltaRoFragment.
 * Its ScreenScope bindings live as long as one component instance.
 */
package com.evrilin.ui.automations.results.metrics.contacts.di

import com.evrilin.di.scope.ScreenScope
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoFragment
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoParams
import dagger.BindsInstance
import dagger.Subcomponent

@ScreenScope
@Subcomponent(modules = [TaltaRoModule::class])
interface TaltaRoScreenComponent {

    fun inject(fragment: TaltaRoFragment)

    @Subcomponent.Factory
    interface Factory {
        // The params passed here become injectable inside this graph.
        fun create(@BindsInstance params: TaltaRoParams): TaltaRoScreenComponent
    }
}
