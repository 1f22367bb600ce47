/*
 * Failure carrying a BadRequest cause and the affected channel IDs.
 */
package app.campaign

import api.error.BadRequest
import app.automation.defaultreply.AppFailure

data class ChannelsDisabled(
    override val cause: BadRequest,
    val channelIds: ArrayList<ChannelIdBo>
) : AppFailure(cause = cause)
