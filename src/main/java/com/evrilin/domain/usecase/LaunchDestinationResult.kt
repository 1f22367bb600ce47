/*
 * Lists the possible launch destinations as a closed set, so a `when` over them can cover every
 * case. Some variants carry what the destination needs: update details, an invitation code, a
 * page, a user or a Play services status. `SignedIn` and `NotSignedIn` carry no data.
 */
package com.evrilin.domain.usecase

import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

sealed class LaunchDestinationResult {

    data class NeedUpdate(val appUpdateInfo: AppUpdateInfo) : LaunchDestinationResult()

    data class Invitation(val code: String) : LaunchDestinationResult()

    /**
     * Channel and message default to null; the notify-admin deeplink fills only page and user.
     */
    data class Conversation(
        val pageId: Page.Id,
        val userId: User.Id,
        val channelId: ChannelId? = null,
        val messageId: Message.Id? = null
    ) : LaunchDestinationResult()

    object SignedIn : LaunchDestinationResult()

    data class HasPage(val pageId: Page.Id) : LaunchDestinationResult()

    object NotSignedIn : LaunchDestinationResult()

    data class GooglePlayServicesWarning(val status: GooglePlayServicesStatus) : LaunchDestinationResult()
}
