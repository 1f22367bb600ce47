/*
 * Binds SettingsRepositoryFactoryImpl as the SettingsRepositoryFactory for Dagger, scoped to the
 * logged-in user, so injections within that scope share one factory.
 */
package com.evrilin.ui.settings.base2

import com.evrilin.di.logged.LoggedUserScope
import com.evrilin.ui.settings.base2.data.SettingsRepositoryFactoryImpl
import com.evrilin.ui.settings.base2.domain.SettingsRepositoryFactory
import dagger.Binds
import dagger.Module

@Module
interface SettingsModule {
    @LoggedUserScope
    @Binds
    fun provideSettingsRepositoryFactory(impl: SettingsRepositoryFactoryImpl): SettingsRepositoryFactory
}
