/*
 * Picks the one screen to open at launch and emits it from a cold flow. A pending hard update
 * comes first. Next, a Google Play services problem is reported, but only once, because a
 * timestamp is stored after the report. Otherwise the stored hard-update state is cleared, and
 * sign-in state, an optional deeplink and the last active page choose the destination. Mapping a
 * deeplink may also send analytics events.
 */
package com.evrilin.domain.usecase

import android.net.Uri
import com.evrilin.common.data.GooglePlayServicesChecker
import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.deeplink.ExternalDeeplink
import com.evrilin.deeplink.toExternalDeeplink
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.domain.entity.fromString
import com.evrilin.domain.entity.Page
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.ui.invite.accept.trackOpenInviteLinkUnauthOpened
import com.evrilin.ui.launch.trackDeeplinkNotifyAdminNotAuth
import com.evrilin.ui.launch.trackDeeplinkNotifyAdminSuccess
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResolveLaunchDestinationUC @Inject constructor(
    private val prefs: UserPrefs,
    private val analytics: Analytics,
    private val userPrefs: UserPrefs,
    private val featureToggles: FeatureToggles,
    private val playServicesChecker: GooglePlayServicesChecker,
) {

    operator fun invoke(
        versionCode: Int,
        deeplinkUri: Uri?
    ): Flow<LaunchDestinationResult> = flow {
        if (needUpdate(versionCode)) {
            emit(LaunchDestinationResult.NeedUpdate(AppUpdateInfo.fromString(prefs.needHardUpdateModel)))
        } else if (playServicesChecker.playServicesStatus != GooglePlayServicesStatus.SUCCESS &&
            userPrefs.googlePlayServicesWarningSeenTs == 0L) {
            emit(LaunchDestinationResult.GooglePlayServicesWarning(playServicesChecker.playServicesStatus))
            // This is written after `emit` returns, so later launches skip this branch, even if
            // Play services still fail.
            userPrefs.googlePlayServicesWarningSeenTs = System.currentTimeMillis()
        } else {
            // Reset the stored hard update state in a single bulk edit
            prefs.beginBulk()
            // If either write throws, `cancelBulk` runs and the exception is rethrown, so
            // `endBulk(true)` is skipped.
            try {
                prefs.needHardUpdateVersionCode = 0
                prefs.needHardUpdateModel = null
            } catch (e: Exception) {
                prefs.cancelBulk()
                throw e
            }
            prefs.endBulk(true)
            val lastActivePageId = prefs.lastActivePageId
            // This is null when there is no URI, when it maps to no known deeplink, or for `Home`.
            // The mapping runs before the sign-in check, so its analytics fire even for signed-out
            // users.
            val deeplinkDestination = deeplinkUri?.toExternalDeeplink()?.toDestination(lastActivePageId)
            // The branch order sets priority: signed-out wins over any deeplink, and a deeplink
            // wins over the last active page.
            val destination = when {
                isNotSignedIn() -> LaunchDestinationResult.NotSignedIn
                deeplinkDestination != null -> deeplinkDestination
                lastActivePageId == null -> LaunchDestinationResult.SignedIn
                else -> LaunchDestinationResult.HasPage(lastActivePageId)
            }
            emit(destination)
        }
    }

    private fun isNotSignedIn(): Boolean {
        return !prefs.signedIn
    }

    /**
     * The update check triggers when the stored code is at least the running one. For example, a
     * stored 120 with a running 120 means an update is needed. After the reset to 0, no positive
     * version code matches.
     */
    private fun needUpdate(versionCode: Int): Boolean {
        return prefs.needHardUpdateVersionCode >= versionCode
    }

    /**
     * A null last active page sends notify-admin and conversation links to `SignedIn` rather than
     * to a conversation.
     */
    private fun ExternalDeeplink.toDestination(lastActivePageId: Page.Id?): LaunchDestinationResult? {
        return when (this) {
            is ExternalDeeplink.NotifyAdmin -> {
                if (lastActivePageId == null) {
                    trackDeeplinkNotifyAdminNotAuth(analytics, pageId, userId)
                    LaunchDestinationResult.SignedIn
                } else {
                    trackDeeplinkNotifyAdminSuccess(analytics, pageId, userId)
                    LaunchDestinationResult.Conversation(
                        pageId = pageId,
                        userId = userId
                    )
                }
            }
            is ExternalDeeplink.Conversation ->
                if (lastActivePageId == null) {
                    LaunchDestinationResult.SignedIn
                } else {
                    LaunchDestinationResult.Conversation(
                        pageId = pageId,
                        userId = userId,
                        messageId = messageId,
                        channelId = channelId,
                    )
                }
            is ExternalDeeplink.Invitation -> {
                // The invite event is tracked only when signed out. In that case, `invoke` still
                // replaces this result with `NotSignedIn`.
                if (isNotSignedIn()) {
                    trackOpenInviteLinkUnauthOpened(analytics)
                }
                LaunchDestinationResult.Invitation(code)
            }
            is ExternalDeeplink.Home -> null
        }
    }
}
