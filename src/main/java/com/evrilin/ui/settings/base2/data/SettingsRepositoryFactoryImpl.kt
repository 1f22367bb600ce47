/*
 * Builds a SettingsRepositoryImpl for a given page and coroutine scope, passing along the injected
 * API, preferences, page use case, feature toggles and API dispatcher. Shared dependencies come
 * from injection, while the page id and scope come from each create call. So each repository
 * created here observes one page and runs its page collection in the caller's scope.
 */
package com.evrilin.ui.settings.base2.data

import com.evrilin.data.api.service.rest.SettingsApi
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.ui.settings.base2.domain.SettingsRepository
import com.evrilin.ui.settings.base2.domain.SettingsRepositoryFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class SettingsRepositoryFactoryImpl @Inject constructor(
    private val settingsApi: SettingsApi,
    private val userPrefs: UserPrefs,
    private val observePageUC: ObservePageUC,
    private val featureToggles: FeatureToggles,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) : SettingsRepositoryFactory {

    override fun create(pageId: Page.Id, coroutineScope: CoroutineScope): SettingsRepository {
        return SettingsRepositoryImpl(
            pageId = pageId,
            settingsApi = settingsApi,
            userPrefs = userPrefs,
            observePageUC = observePageUC,
            coroutineScope = coroutineScope,
            featureToggles = featureToggles,
            apiDispatcher = apiDispatcher,
        )
    }
}
