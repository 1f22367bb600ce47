/*
 * Saves a page's push notification settings through PageRepository and returns the outcome as a
 * Flow of ContentBo. The work is built by loadingContentFlow on the injected API dispatcher.
 */
package com.evrilin.ui.settings.notification.domain.uc

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.loadingContentFlow
import com.evrilin.ui.settings.notification.domain.bo.PushNotificationSettingsBo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class UpdatePushNotificationSettingsUC @Inject constructor(
    private val pageRepository: PageRepository,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * As an operator, callers invoke the use case instance directly; the repository write is
     * wrapped by loadingContentFlow.
     */
    operator fun invoke(params: Params): Flow<ContentBo<PushNotificationSettingsBo>> = loadingContentFlow(dispatcher) {
        pageRepository.setPushNotificationSettings(params.pageId, params.settings)
    }

    /**
     * Holds the target page and the complete settings object to write.
     */
    class Params(
        val pageId: Page.Id,
        val settings: PushNotificationSettingsBo,
    )
}
