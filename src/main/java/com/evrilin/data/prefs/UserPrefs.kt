/*
 * Gathers the user-scoped settings in one interface by extending several change-stream provider
 * interfaces and Prefs. It then declares writable properties for identity, tokens, registration
 * source, rating-prompt and warning timestamps, onboarding flags, push token and hard update data.
 */
package com.evrilin.data.prefs

import com.evrilin.common.domain.UserRole
import com.evrilin.data.prefs.providers.LiveChatSystemMessagesVisibilityProvider
import com.evrilin.data.prefs.providers.MyIdProvider
import com.evrilin.data.prefs.providers.MyLastActivePageIdProvider
import com.evrilin.data.prefs.providers.MyProfileProvider
import com.evrilin.data.prefs.providers.MyRegistrationsSourceProvider
import com.evrilin.data.prefs.providers.ShareMessageOnboardingIgnoringProvider
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.coroutines.flow.Flow

interface UserPrefs :
    MyIdProvider,
    MyProfileProvider,
    MyLastActivePageIdProvider,
    ShareMessageOnboardingIgnoringProvider,
    MyRegistrationsSourceProvider,
    LiveChatSystemMessagesVisibilityProvider,
    Prefs {

    /**
     * Narrows MyIdProvider's nullable read-only id to a non-null writable one, so code typed as
     * UserPrefs never sees null here, while code typed as MyIdProvider must still handle null.
     */
    override var myId: String
    /**
     * Restates MyProfileProvider's var with the same nullable type, since a var override cannot
     * change its type.
     */
    override var myName: String?
    override var myEmail: String?
    override var myAvatarUrl: String?

    var lastActivePageId: Page.Id?
    fun observeScheduledMessagesPlaceholderClosed(): Flow<Boolean>

    var scheduledMessagesPlaceholderClosed: Boolean
    var shareMessageOnboardingShowInfoBanner: Boolean

    var registrationSourceDevice: String?
    var registrationSourcePlatform: String?
    var registrationSourceOs: String?
    var myChannel: String?

    var serverUrl: String?
    var token: String?
    var wsToken: String?
    var signedIn: Boolean
    var justSignedUp: Boolean
    var crashTs: Long
    var timestamp: String?
    var lastActiveUserId: User.Id?
    var lastActiveManagerRole: UserRole
    var appForegroundTimestamps: List<Long>
    var ratingLastAskTs: Long
    var ratingNoThanksTs: Long
    var ratingDismissedTs: Long
    var ratingRemindLaterTs: Long
    var rateSuccessfullyTs: Long
    var googlePlayServicesWarningSeenTs: Long
    var showAutomationsContextMenuOnboard: Boolean
    /**
     * A Set, so recording the same page id twice keeps one entry.
     */
    var homePaywallShownPageIds: Set<Page.Id>
    var pushToken: String?
    var pushTokenSync: Long
    var contentTypeWarningSeen: Long
    var showUnsupportedContentTypeNotice: Boolean

    var myQuestionnairePassed: Boolean

    /**
     * Setting this works only through UserPrefs, since LiveChatSystemMessagesVisibilityProvider
     * exposes only a stream, not a property.
     */
    var liveChatSystemMessagesVisible: Boolean

    var smartSegmentsInfoSeen: Long

    var needHardUpdateVersionCode: Int
    var needHardUpdateModel: String?

    var lastBrazeUserId: String?
}
