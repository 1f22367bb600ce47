/*
 * Keeps the signed-in user's session data, feature flags and UI timestamps as typed properties
 * over a key-value store, with each property bound to one string key from the companion object.
 * Every read and write goes through the Prefs members, which this class forwards to the injected
 * SharedPrefs. Defaults are applied when a value is read, not when it is written. The observe
 * functions turn change notifications from observeKey into flows of values, mostly by reading the
 * store again on each emission.
 */
package com.evrilin.data.prefs

import com.evrilin.common.domain.UserRole
import com.evrilin.data.api.dto.RegistrationSourceDto
import com.evrilin.di.app.AppScope
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Through the `Prefs by delegate` clause, the unqualified getString, getBoolean, getLong, getInt,
 * getStringSet, put and observeKey calls below all resolve to the delegate's members. Those
 * members decide how storage, null writes and change signals behave.
 */
@AppScope
class UserSharedPrefs(private val delegate: SharedPrefs) : UserPrefs, Prefs by delegate {

    /**
     * orEmpty makes a missing id read as an empty string, so this property never returns null.
     * observeIdChanges, by contrast, emits null for the same missing key.
     */
    override var myId: String
        get() = getString(PREF_USER_ID).orEmpty()
        set(value) { put(PREF_USER_ID, value) }

    override var myName: String?
        get() = getString(PREF_USER_NAME)
        set(value) { put(PREF_USER_NAME, value) }

    override var myEmail: String?
        get() = getString(PREF_USER_EMAIL)
        set(value) { put(PREF_USER_EMAIL, value) }

    override var myAvatarUrl: String?
        get() = getString(PREF_USER_AVATAR_URL)
        set(value) { put(PREF_USER_AVATAR_URL, value) }

    /**
     * Reads false until something writes it, so a fresh install counts as signed out.
     */
    override var signedIn: Boolean
        get() = getBoolean(PREF_SIGNED_ID, false)
        set(value) = put(PREF_SIGNED_ID, value)

    override var justSignedUp: Boolean
        get() = getBoolean(PREF_JUST_SIGNED_UP, false)
        set(value) = put(PREF_JUST_SIGNED_UP, value)

    /**
     * Reads 0 when no value has been stored.
     */
    override var needHardUpdateVersionCode: Int
        get() = getInt(PREF_NEED_UPDATE_VERSION_CODE, 0)
        set(value) = put(PREF_NEED_UPDATE_VERSION_CODE, value)

    override var needHardUpdateModel: String?
        get() = getString(PREF_NEED_UPDATE_MODEL)
        set(value) = put(PREF_NEED_UPDATE_MODEL, value)

    override var myQuestionnairePassed: Boolean
        get() = getBoolean(PREF_QUESTIONNAIRE_PASSED, false)
        set(value) = put(PREF_QUESTIONNAIRE_PASSED, value)

    override var token: String?
        get() = getString(PREF_TOKEN)
        set(value) = put(PREF_TOKEN, value)

    override var serverUrl: String?
        get() = getString(PREF_SERVER_URL)
        set(value) = put(PREF_SERVER_URL, value)

    override var wsToken: String?
        get() = getString(PREF_WS_TOKEN)
        set(value) = put(PREF_WS_TOKEN, value)

    override var timestamp: String?
        get() = getString(PREF_TIMESTAMP)
        set(value) = put(PREF_TIMESTAMP, value)

    override var myChannel: String?
        get() = getString(PREF_MY_CHANNEL)
        set(value) = put(PREF_MY_CHANNEL, value)

    override var pushToken: String?
        get() = getString(PREF_PUSH_TOKEN)
        set(value) = put(PREF_PUSH_TOKEN, value)

    override var pushTokenSync: Long
        get() = getLong(PREF_PUSH_TOKEN_SYNC, 0L)
        set(value) = put(PREF_PUSH_TOKEN_SYNC, value)

    /**
     * The id is stored as its asStringId text and rebuilt with Page.Id on read. Any stored string,
     * including an empty one, becomes a non-null id, and only an absent key reads as null.
     */
    override var lastActivePageId: Page.Id?
        get() = getString(PREF_LAST_ACTIVE_PAGE_ID)?.let { Page.Id(it) }
        set(value) = put(PREF_LAST_ACTIVE_PAGE_ID, value?.asStringId())

    /**
     * Stored under the last_active_conversation_id key. Renaming that constant would make ids
     * saved earlier unreadable.
     */
    override var lastActiveUserId: User.Id?
        get() = getString(PREF_LAST_ACTIVE_CONVERSATION_ID)?.let { User.Id(it) }
        set(value) = put(PREF_LAST_ACTIVE_CONVERSATION_ID, value?.asStringId())

    /**
     * The value is written with toString and parsed back with UserRole.of, so a round trip works
     * only if `of` accepts what toString produces. UserRole.of also receives null when the key is
     * absent.
     */
    override var lastActiveManagerRole: UserRole
        get() = UserRole.of(getString(PREF_LAST_ACTIVE_MANAGER_ROLE))
        set(value) = put(PREF_LAST_ACTIVE_MANAGER_ROLE, value.toString())

    /**
     * This and the following Long timestamp properties read 0 when the key is absent.
     */
    override var contentTypeWarningSeen: Long
        get() = getLong(PREF_CONTENT_TYPE_WARNING_SEEN, 0L)
        set(value) {
            put(PREF_CONTENT_TYPE_WARNING_SEEN, value)
        }

    override var ratingLastAskTs: Long
        get() = getLong(PREF_RATING_LAST_ASK_TS, 0L)
        set(value) {
            put(PREF_RATING_LAST_ASK_TS, value)
        }

    override var ratingRemindLaterTs: Long
        get() = getLong(PREF_RATING_REMIND_LATER_TS, 0L)
        set(value) {
            put(PREF_RATING_REMIND_LATER_TS, value)
        }

    override var ratingNoThanksTs: Long
        get() = getLong(PREF_RATING_NO_THANKS_TS, 0L)
        set(value) {
            put(PREF_RATING_NO_THANKS_TS, value)
        }

    override var ratingDismissedTs: Long
        get() = getLong(PREF_RATING_DISMISSED_TS, 0L)
        set(value) {
            put(PREF_RATING_DISMISSED_TS, value)
        }

    override var rateSuccessfullyTs: Long
        get() = getLong(PREF_RATE_SUCCESSFULLY_TS, 0L)
        set(value) {
            put(PREF_RATE_SUCCESSFULLY_TS, value)
        }

    override var smartSegmentsInfoSeen: Long
        get() = getLong(PREF_SMART_SEGMENTS_INFO_SEEN, 0L)
        set(value) {
            put(PREF_SMART_SEGMENTS_INFO_SEEN, value)
        }

    /**
     * The list is stored as one colon-joined string. For example, [5, 7] is written as "5:7" and
     * read back as [5, 7]. An absent key becomes "", which splits into one empty piece that the
     * filter drops, so the result is an empty list. A piece that is not a number makes toLong
     * throw NumberFormatException.
     */
    override var appForegroundTimestamps: List<Long>
        get() = (getString(PREF_APP_FG_TIMESTAMPS) ?: "")
                .splitToSequence(":")
                .filter { it.isNotEmpty() }
                .map { it.toLong() }
                .toList()
        set(value) {
            // Only the last 10 entries are kept. Writing 12 timestamps stores the 3rd through the
            // 12th, so callers must append new values at the end of the list.
            put(PREF_APP_FG_TIMESTAMPS, value.takeLast(10).joinToString(":"))
        }

    /**
     * No default is passed here, so an absent key yields whatever getLong's own default is.
     */
    override var crashTs: Long
        get() = getLong(PREF_RATING_CRASH_TS)
        set(value) {
            put(PREF_RATING_CRASH_TS, value)
        }

    override var googlePlayServicesWarningSeenTs: Long
        get() = getLong(PREF_GOOGLE_PLAY_SERVICES_SEEN_TS)
        set(value) {
            put(PREF_GOOGLE_PLAY_SERVICES_SEEN_TS, value)
        }

    /**
     * The value observeKey emits is passed as the key to getBoolean. The default of false matches
     * the scheduledMessagesPlaceholderClosed property.
     */
    override fun observeScheduledMessagesPlaceholderClosed(): Flow<Boolean> {
        return observeKey(PREF_SCHEDULED_MESSAGES_PLACEHOLDER_CLOSED, false)
            .map { getBoolean(it, false) }
    }

    /**
     * Unlike most flags here, this notice flag and the two after it default to true, so the notice
     * shows until it is explicitly set to false.
     */
    override var showUnsupportedContentTypeNotice: Boolean
        get() = getBoolean(PREF_SHOW_UNSUPPORTED_CONTENT_TYPE_NOTICE, true)
        set(value) {
            put(PREF_SHOW_UNSUPPORTED_CONTENT_TYPE_NOTICE, value)
        }

    override var showAutomationsContextMenuOnboard: Boolean
        get() = getBoolean(PREF_SHOW_AUTOMATIONS_CONTEXT_MENU_ONBOARD, true)
        set(value) {
            put(PREF_SHOW_AUTOMATIONS_CONTEXT_MENU_ONBOARD, value)
        }

    override var shareMessageOnboardingShowInfoBanner: Boolean
        get() = getBoolean(PREF_SHOW_SHARE_MESSAGE_ONBOARDING_INFO_BANNER, true)
        set(value) {
            put(PREF_SHOW_SHARE_MESSAGE_ONBOARDING_INFO_BANNER, value)
        }

    override var registrationSourceDevice: String?
        get() = getString(PREF_REGISTRATION_SOURCE_DEVICE)
        set(value) {
            put(PREF_REGISTRATION_SOURCE_DEVICE, value)
        }

    override var registrationSourceOs: String?
        get() = getString(PREF_REGISTRATION_SOURCE_OS)
        set(value) {
            put(PREF_REGISTRATION_SOURCE_OS, value)
        }

    override var registrationSourcePlatform: String?
        get() = getString(PREF_REGISTRATION_SOURCE_PLATFORM)
        set(value) {
            put(PREF_REGISTRATION_SOURCE_PLATFORM, value)
        }

    override var scheduledMessagesPlaceholderClosed: Boolean
        get() = getBoolean(PREF_SCHEDULED_MESSAGES_PLACEHOLDER_CLOSED, false)
        set(value) {
            put(PREF_SCHEDULED_MESSAGES_PLACEHOLDER_CLOSED, value)
        }

    /**
     * The emitted value is ignored and the key is read again, so each emission carries the
     * currently stored id, or null when it is absent.
     */
    override fun observeIdChanges(): Flow<String?> {
        return observeKey(PREF_USER_ID, false).map { getString(PREF_USER_ID) }
    }

    override fun observeEmailChanges(): Flow<String?> {
        return observeKey(PREF_USER_EMAIL, false).map { getString(PREF_USER_EMAIL) }
    }

    /**
     * Builds the id the same way as the lastActivePageId getter, so the flow and the property
     * agree for any stored value.
     */
    override fun observeLastActivePageChanges(): Flow<Page.Id?> {
        return observeKey(PREF_LAST_ACTIVE_PAGE_ID, false)
                .map { getString(PREF_LAST_ACTIVE_PAGE_ID)?.let { Page.Id(it) } }
    }

    /**
     * The default of true matches shareMessageOnboardingShowInfoBanner, so the flow and the
     * property report the same state when the key is absent.
     */
    override fun observeShareMessageOnboardingInfoBanner(): Flow<Boolean> {
        return observeKey(PREF_SHOW_SHARE_MESSAGE_ONBOARDING_INFO_BANNER, false)
            .map { getBoolean(it, true) }
    }

    /**
     * combine emits nothing until each of the three key flows has emitted at least once. After
     * that, a change to any one key produces a new DTO built from the latest value of all three. A
     * missing value becomes "" through orEmpty.
     */
    override fun observeRegistrationsSourceChanges(): Flow<RegistrationSourceDto> {
        return combine(
            observeKey(PREF_REGISTRATION_SOURCE_DEVICE, false).map { registrationSourceDevice.orEmpty() },
            observeKey(PREF_REGISTRATION_SOURCE_OS, false).map { registrationSourceOs.orEmpty() },
            observeKey(PREF_REGISTRATION_SOURCE_PLATFORM, false).map { registrationSourcePlatform.orEmpty() })
        { device, os, platform ->
            RegistrationSourceDto(platform, device, os)
        }
    }

    override var liveChatSystemMessagesVisible: Boolean
        get() = getBoolean(PREF_LC_SYSTEM_MESSAGES_VISIBLE, true)
        set(value) {
            put(PREF_LC_SYSTEM_MESSAGES_VISIBLE, value)
        }

    /**
     * Defaults to true, like the liveChatSystemMessagesVisible property. The emitted value is used
     * as the key for the lookup.
     */
    override fun observeLiveChatSystemMessagesVisibility(): Flow<Boolean> {
        return observeKey(PREF_LC_SYSTEM_MESSAGES_VISIBLE, false)
            .map { getBoolean(it, true) }
    }

    override var lastBrazeUserId: String?
        get() = getString(PREF_LAST_BRAZE_USER_ID)
        set(value) {
            put(PREF_LAST_BRAZE_USER_ID, value)
        }

    /**
     * Each stored string is wrapped as a Page.Id. Converting to a set removes duplicates, on read
     * and on write.
     */
    override var homePaywallShownPageIds: Set<Page.Id>
        get() = getStringSet(PREF_HOME_PAYWALL_SHOWN_PAGE_IDS)
            .map { Page.Id(it) }
            .toSet()
        set(value) {
            // Ids are stored through asStringId, the same conversion lastActivePageId uses.
            put(PREF_HOME_PAYWALL_SHOWN_PAGE_IDS, value.map { it.asStringId() }.toSet())
        }

    /**
     * These strings are the actual storage keys. Changing one leaves earlier values stranded under
     * the old key, so new keys should be added rather than existing ones renamed.
     */
    companion object {
        const val PREF_USER_ID = "my_id"
        const val PREF_USER_NAME = "my_name"
        const val PREF_USER_EMAIL = "my_email"
        const val PREF_USER_AVATAR_URL = "my_avatar_url"
        const val PREF_SIGNED_ID = "signed_in"
        const val PREF_JUST_SIGNED_UP = "just_signed_up"
        const val PREF_NEED_UPDATE_VERSION_CODE = "need_update_version_code"
        const val PREF_NEED_UPDATE_MODEL = "need_update_model"
        const val PREF_QUESTIONNAIRE_PASSED = "my_questionnaire_passed"
        const val PREF_TOKEN = "token"
        const val PREF_SERVER_URL = "server_url"
        const val PREF_WS_TOKEN = "ws_token"
        const val PREF_TIMESTAMP = "timestamp"
        const val PREF_MY_CHANNEL = "my_channel"
        const val PREF_PUSH_TOKEN = "push_token"
        const val PREF_PUSH_TOKEN_SYNC = "push_token_sync"
        const val PREF_LAST_ACTIVE_PAGE_ID = "last_active_page_id"
        const val PREF_LAST_ACTIVE_CONVERSATION_ID = "last_active_conversation_id"
        const val PREF_LAST_ACTIVE_MANAGER_ROLE = "last_active_manager_role"
        const val PREF_CONTENT_TYPE_WARNING_SEEN = "content_type_warning_seen"
        const val PREF_RATING_LAST_ASK_TS = "rating_last_ask_ts"
        const val PREF_RATING_REMIND_LATER_TS = "rating_remind_later_ts"
        const val PREF_RATING_NO_THANKS_TS = "rating_no_thanks_ts"
        const val PREF_RATING_DISMISSED_TS = "rating_dismissed_ts"
        const val PREF_RATE_SUCCESSFULLY_TS = "rate_successfully_ts"
        const val PREF_SMART_SEGMENTS_INFO_SEEN = "smart_segments_info_seen"
        const val PREF_APP_FG_TIMESTAMPS = "fg_timestamps"
        const val PREF_RATING_CRASH_TS = "crash_ts"
        const val PREF_GOOGLE_PLAY_SERVICES_SEEN_TS = "google_play_services_seen_ts"

        /**
         * This key is shared by the scheduledMessagesPlaceholderClosed property and
         * observeScheduledMessagesPlaceholderClosed, so writes through the property reach the
         * flow.
         */
        const val PREF_SCHEDULED_MESSAGES_PLACEHOLDER_CLOSED = "scheduled_messages_placeholder_closed"
        const val PREF_SMS_PAID_FEATURE = "sms_paid_feature"
        const val PREF_SHOW_UNSUPPORTED_CONTENT_TYPE_NOTICE = "show_unsupported_content_type_notice"
        const val PREF_SHOW_AUTOMATIONS_CONTEXT_MENU_ONBOARD = "show_automations_context_menu_onboard"
        const val PREF_SHOW_SHARE_MESSAGE_ONBOARDING_INFO_BANNER = "show_share_message_onboarding_info_banner"
        const val PREF_REGISTRATION_SOURCE_DEVICE = "registration_source_device"
        const val PREF_REGISTRATION_SOURCE_OS = "registration_source_os"
        const val PREF_REGISTRATION_SOURCE_PLATFORM = "registration_source_platform"
        const val PREF_LC_SYSTEM_MESSAGES_VISIBLE = "lc_system_messages_visible"
        const val PREF_LAST_BRAZE_USER_ID = "last_braze_user_id"
        const val PREF_HOME_PAYWALL_SHOWN_PAGE_IDS = "home_paywall_shown_page_ids"
    }
}
