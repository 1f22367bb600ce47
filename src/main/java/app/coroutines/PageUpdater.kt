/*
 * Runs page-related network calls on the API's dispatcher and, when they succeed, writes the
 * outcome into the local page store on the store's context. The methods returning Result update
 * the store only for successful results and return the result unchanged, so callers see failures
 * while the store keeps its earlier data. Notification settings work differently: the response is
 * mapped back to the domain model and stored with no success check, and any exception from the
 * call reaches the caller before the store is touched.
 */
package app.coroutines

import app.pageload.ListResponse
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.domain.entity.Page
import com.evrilin.ui.settings.notification.data.PushNotificationSettingsDto
import com.evrilin.util.Result
import kotlinx.coroutines.withContext
import notificationsettings.PushNotificationSettings

class PageUpdater(
        private val api: PageApi,
        private val store: PageStore) {

    suspend fun updateLcBehavior(pageId: Page.Id, lcBehavior: Page.LcBehavior): Result<*> {
        val result = withContext(this.api.dispatcher) { this.api.updateLcBehavior(pageId.asStringId(), lcBehavior) }
        if (result.isSuccess()) {
            result.value
            withContext(this.store.scope) { this.store.updateLcBehavior(pageId, lcBehavior) }
        }

        return result
    }

    suspend fun loadPageTags(pageId: Page.Id): Result<*> {
        val result = withContext(this.api.dispatcher) { this.api.loadPageTags(pageId.asStringId()) }
        if (result.isSuccess()) {
            // The success value is cast to ListResponse and only its items are stored for the
            // page.
            val response = result.value as ListResponse
            withContext(this.store.scope) { this.store.updatePageTags(pageId, response.items) }
        }

        return result
    }

    suspend fun publishPageTags(pageId: Page.Id): Result<*> {
        val result = withContext(this.api.dispatcher) { this.api.publishPageTags(pageId.asStringId()) }
        if (result.isSuccess()) {
            val value = result.value as List<*>
            // Instead of calling the store, publishes the page and tag list as a pair through the
            // store's job value, without switching context.
            this.store.job.value = Pair(pageId, value)
        }

        return result
    }

    suspend fun connectFacebookAuth(pageId: Page.Id, dto: FbAuthDataDto): Result<*> {
        val result = withContext(this.api.dispatcher) { this.api.connectFacebookAuth(pageId.asStringId(), dto) }
        if (result.isSuccess()) {
            result.value
            // A successful Facebook auth connection marks the page's caption status Active.
            withContext(this.store.scope) { this.store.updateCaptionStatus(pageId, Page.CaptionStatus.Active) }
        }

        return result
    }

    suspend fun updateNotificationSettings(pageId: Page.Id, settings: PushNotificationSettings): PushNotificationSettings {
        val id = pageId.asStringId()
        val notificationSettings = settings.notificationSettings
        // Domain fields map one-to-one into the request DTO: notifyAdminsEnabled, then the thread
        // flags, automation stats and recommendations.
        val request = PushNotificationSettingsDto(
                settings.notifyAdminsEnabled,
                PushNotificationSettingsDto.MobilePushSettings(
                        PushNotificationSettingsDto.Thread(
                                notificationSettings.thread.isAssignedToMeEnabled,
                                notificationSettings.thread.isUnassignedEnabled
                        ),
                        notificationSettings.isAutomationStatsEnabled,
                        notificationSettings.isRecommendationsEnabled
                )
        )
        val dto = withContext(this.api.dispatcher) {
            this.api.notifications_updateSettings(id, request)
        }
        // The stored settings come from the server's response, not the input, so values the server
        // changed take effect.
        val updated = PushNotificationSettings(
                dto.notifyAdminsEnabled,
                Page.NotificationSettings(
                        Page.NotificationSettings.Thread(
                                dto.pushSettings.thread.assignedToMe,
                                dto.pushSettings.thread.unassigned
                        ),
                        dto.pushSettings.automationsResultsEnabled,
                        dto.pushSettings.recommendationsEnabled
                )
        )
        withContext(this.store.scope) { this.store.updateThreadSettings(pageId, updated) }
        return updated
    }

}
