/*
 * Failure for a missing campaign, carrying the BadRequest cause.
 */
package app.campaign

import api.error.BadRequest
import app.automation.defaultreply.AppFailure

data class CampaignNotFound(override val cause: BadRequest) : AppFailure(1, null, cause)
