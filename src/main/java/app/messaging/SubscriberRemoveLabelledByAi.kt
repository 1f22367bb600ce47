package app.messaging

import feedback.AiFeedbackStatus

/**
 * The base flag (strikethrough) is true only for BAD_REVERTED; a null status gives false.
 */
data class SubscriberRemoveLabelledByAi(
    val labelId: Long,
    val labelName: String,
    val userId: Long,
    val userName: String,
    val feedbackMessageId: Long,
    val feedbackStatus: AiFeedbackStatus?,
) : BooleanBase(
    feedbackStatus == AiFeedbackStatus.BAD_REVERTED,
)
