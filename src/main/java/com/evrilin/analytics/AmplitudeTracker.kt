/*
 * Sends analytics events and user properties to an Amplitude client. On construction it starts two
 * flows in the application scope. One follows the last active page ID, switches to that page's
 * stored data, combines it with the registration source, and sets the channel flags and
 * registration fields as user properties whenever either changes. The other passes each user ID
 * change to the client. Events are logged by name, with their parameters as a JSON object.
 */
package com.evrilin.analytics

import com.amplitude.analytics.connector.util.toJSONObject
import com.amplitude.api.AmplitudeClient
import com.evrilin.data.api.dto.RegistrationSourceDto
import com.evrilin.data.prefs.providers.MyIdProvider
import com.evrilin.data.prefs.providers.MyLastActivePageIdProvider
import com.evrilin.data.prefs.providers.MyRegistrationsSourceProvider
import com.evrilin.data.repository.pages.PagesLocalStore
import com.evrilin.domain.entity.Page
import com.mobile.analytics.AnalyticsTracker
import com.mobile.analytics.event.Event
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.json.JSONObject

class AmplitudeTracker @Inject constructor(
    private val analytics: AmplitudeClient,
    userIdProvider: MyIdProvider,
    applicationCoroutineScope: CoroutineScope,

    pagesLocalStore: PagesLocalStore,
    myLastActivePageIdProvider: MyLastActivePageIdProvider,
    myRegistrationsSourceProvider: MyRegistrationsSourceProvider,
) : AnalyticsTracker {

    init {
        // transformLatest stops observing the previous page when the ID changes, so properties
        // follow the current page. combine emits only after both the page flow and the
        // registration flow have emitted at least once.
        myLastActivePageIdProvider.observeLastActivePageChanges()
            .transformLatest { pageId: Page.Id? ->
                // No active page yet: emit a single null page
                emitAll(if (pageId == null) flow<Page?> { emit(null) } else pagesLocalStore.observePage(pageId))
            }
            .distinctUntilChanged()
            .combine(myRegistrationsSourceProvider.observeRegistrationsSourceChanges()
                .distinctUntilChanged()) { page: Page?, registrationSource: RegistrationSourceDto ->
                analytics.setUserProperties(createActiveChannelsJSON(page?.channels, registrationSource))
            }
            .launchIn(applicationCoroutineScope)

        // Runs independently of the page flow, and each emitted ID is set on the client as it
        // arrives.
        userIdProvider.observeIdChanges()
            .onEach { analytics.setUserId(it) }
            .launchIn(applicationCoroutineScope)
    }

    /**
     * Adds no Amplitude-specific behavior and only delegates to the inherited implementation.
     */
    override fun setProfileID(payload: String) {
        super.setProfileID(payload)
    }

    override fun trackEvent(event: Event) {
        analytics.logEvent(event.name, JSONObject(event.params))
    }

    private fun createActiveChannelsJSON(
        channels: Page.Channels?,
        registrationSource: RegistrationSourceDto,
    ): JSONObject? = mapOf(
        "active_channels_on_page" to createChannelsMap(channels),

        "registration_device" to registrationSource.device,
        "registration_platform" to registrationSource.platform,
        "registration_os" to registrationSource.os
    ).toJSONObject()

    /**
     * A null channels object or a missing channel maps to false. For example, a page with only sms
     * turned on gives sms=true and the other four keys false.
     */
    private fun createChannelsMap(channels: Page.Channels?): Map<String, Boolean> = mapOf(
        "fb" to (channels?.fb?.turnedOn ?: false),
        "sms" to (channels?.sms?.turnedOn ?: false),
        "email" to (channels?.email?.turnedOn ?: false),
        "whatsapp" to (channels?.whatsApp?.turnedOn ?: false),
        "instagram" to (channels?.instagram?.turnedOn ?: false),
    )
}
