/*
 * Maps a Limiter content state onto an automation content state. Empty stays empty, and an error
 * passes through as it is. Loaded content becomes a loaded wrapper around the given automation,
 * and the Limiter value is dropped.
 */
package app.automations.userinput

import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.Limiter
import app.messaging.NoContent

/**
 * Replaces the value of loaded content with the given automation, keeping empty and error states.
 */
class ReducerLambda(private val caseIndex: Int) : suspend (ContentBase<Limiter>, AutomationBo) -> ContentBase<AutomationBo> {
    override suspend fun invoke(content: ContentBase<Limiter>, automation: AutomationBo): ContentBase<AutomationBo> {
        when (caseIndex) {
             0 -> {
                 // NoContent is matched by equality, not by type.
                 return if (content == NoContent) {
                     NoContent
                 } else if (content !is Error) {
                     if (content is AcceptInviteEvent) {
                         AcceptInviteEvent(automation)
                     } else {
                         // Any ContentBase subtype other than NoContent, Error and
                         // AcceptInviteEvent throws here.
                         throw NoWhenBranchMatchedException()
                     }
                 } else {
                     content
                 }
             }
            else -> {
                // The non-zero case takes the same steps as case 0.
                return if (content == NoContent) {
                    NoContent
                } else if (content !is Error) {
                    if (content is AcceptInviteEvent) {
                        AcceptInviteEvent(automation)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    content
                }
            }
        }
    }
}
