package app.messaging

import app.ai.AiFeedbackStatus
import app.feedback.AiFeedbackStatuses

/**
 * The base flag is true only for RESOLVED; a null status gives false.
 */
data class SubscriberRemoveLabelledByAi(
    val labelId: Long,
    val labelName: String,
    val userId: Long,
    val userName: String,
    val feedbackMessageId: Long,
    val feedbackStatus: AiFeedbackStatus?,
) : ListBase(
    feedbackStatus == AiFeedbackStatuses.RESOLVED,
)
