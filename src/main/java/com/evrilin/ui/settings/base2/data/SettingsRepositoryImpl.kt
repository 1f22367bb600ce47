/*
 * Produces the settings screen state for one page as a flow of loading and data steps. On
 * construction it forwards page updates from ObservePageUC into a shared flow and requests the
 * page. getSettings combines profile values from prefs, that page and a feature toggle into a
 * SettingsBo, then fetches useful resources from the API. The whole flow runs on the API
 * dispatcher.
 */
package com.evrilin.ui.settings.base2.data

import com.evrilin.data.api.service.rest.SettingsApi
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.ex.tryForResult
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.settings.base2.domain.SettingsBo
import com.evrilin.ui.settings.base2.domain.SettingsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsRepositoryImpl(
    private val pageId: Page.Id,
    private val settingsApi: SettingsApi,
    private val userPrefs: UserPrefs,
    private val observePageUC: ObservePageUC,
    private val coroutineScope: CoroutineScope,
    private val featureToggles: FeatureToggles,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) : SettingsRepository {

    /**
     * getSettings reads the first value here, so it suspends until a page has arrived.
     */
    private val page = ConflatedSharedFlow<Page>()

    /**
     * Collection of observePageUC.observe() is launched in the caller's scope before
     * invoke(pageId) requests the page, and lasts as long as that scope.
     */
    init {
        observePageUC.observe()
            .onEach { page.tryEmit(it) }
            .launchIn(coroutineScope)
        observePageUC.invoke(pageId)
    }

    override fun getSettings(): Flow<ContentBo<SettingsBo>> {
        return flow {
            // Consumers see Loading first, then Data once the page is known with resources still
            // Loading, then a further Data with the resource outcome.
            emit(ContentBo.Loading)

            val profile = SettingsBo.Profile(
                name = userPrefs.myName.orEmpty(),
                avatarUrl = userPrefs.myAvatarUrl.orEmpty(),
                email = userPrefs.myEmail.orEmpty(),
            )
            // Missing profile and avatar values become empty strings, while the account name comes
            // straight from the page.
            val page = page.first()
            val account = SettingsBo.Account(
                name = page.name,
                avatarUrl = page.avatarUrl.orEmpty(),
                isInAppPurchasesEnabled = featureToggles.inAppPurchasesEnabled.value,
                pageStatus = page.proStatus,
            )
            val settingsBo = SettingsBo(
                account = account,
                profile = profile,
                usefulResources = ContentBo.Loading,
                version = "6.4.0",
            )
            emit(ContentBo.Data(settingsBo))
            // On success, the resources become Data; on an exception, they become Error. Account
            // and profile stay unchanged in both cases.
            val result = tryForResult { settingsApi.getUsefulResources() }
            if (result.isSuccess) {
                val usefulResources = result.value.toBo()
                emit(ContentBo.Data(settingsBo.copy(usefulResources = ContentBo.Data(usefulResources))))
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                emit(ContentBo.Data(settingsBo.copy(usefulResources = ContentBo.Error(e))))
            }
        }
            .flowOn(apiDispatcher)
    }
}
