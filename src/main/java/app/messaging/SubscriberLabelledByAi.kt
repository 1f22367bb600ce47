package app.messaging

import app.bridge.IdHolder
import app.messaging.BooleanBase

/**
 * Keeps both labelId and labelName, while feedbackStatus may be null.
 */
data class SubscriberLabelledByAi(
    val labelId: Long,
    val labelName: String,
    val feedbackStatus: IdHolder?
) : BooleanBase(false)
