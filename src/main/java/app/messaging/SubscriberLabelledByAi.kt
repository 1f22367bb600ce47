/*
 * Records a label applied by AI, by id and name, with an optional feedback status.
 */
package app.messaging

import feedback.AiFeedbackStatus
import app.messaging.BooleanBase

data class SubscriberLabelledByAi(
    val labelId: Long,
    val labelName: String,
    val feedbackStatus: AiFeedbackStatus?
) : BooleanBase(false)
