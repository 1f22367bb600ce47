/*
 * Serializes the system payload for removing an AI-applied label as one flat JSON object. The
 * object holds the label id and name, the acting user's id and name, a feedback message id and a
 * feedback status. doRead collects fields in any order, skips unknown keys, and builds the payload
 * only after the closing brace. Five of the six fields are mandatory.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.evrilin.ui.livechat.common.domain.ConversationLabelAiFeedbackStatusBo
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object SubscriberRemoveLabelledByAiAdapter : Adapter<SystemPayload.SubscriberRemoveLabelledByAi> {

  override val name = "subscriber_remove_labelled_by_ai"

  override fun JsonWriter.doWrite(value: SystemPayload.SubscriberRemoveLabelledByAi) {
    writeObject {
      name(LABEL_ID).value(value.labelId)
      name(LABEL_NAME).value(value.labelName)
      name(USER_ID).value(value.userId)
      name(USER_NAME).value(value.userName)
      name(FEEDBACK_MESSAGE_ID).value(value.feedbackMessageId)
      // The status enum is stored by its value string, and a null status passes null to the
      // writer.
      name(FEEDBACK_STATUS).value(value.feedbackStatus?.value)
    }
  }

  override fun JsonReader.doRead(): SystemPayload.SubscriberRemoveLabelledByAi {
    var labelId: Long? = null
    var labelName: String? = null
    var userId: Long? = null
    var userName: String? = null
    var feedbackMessageId: Long? = null
    var feedbackStatus: String? = null
    beginObject()
    while (hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (nextName()) {
        LABEL_ID -> labelId = nextLong()
        LABEL_NAME -> labelName = nextString()
        USER_ID -> userId = nextLong()
        USER_NAME -> userName = nextString()
        FEEDBACK_MESSAGE_ID -> feedbackMessageId = nextLong()
        FEEDBACK_STATUS -> feedbackStatus = nextStringOrNull()
        else -> skipValue()
      }
    }
    endObject()
    // requireNotNull throws IllegalArgumentException for any of the five required fields that
    // never appeared. The status string, possibly null, is handed to
    // ConversationLabelAiFeedbackStatusBo.of.
    return SystemPayload.SubscriberRemoveLabelledByAi(
      labelId = requireNotNull(labelId),
      labelName = requireNotNull(labelName),
      userId = requireNotNull(userId),
      userName = requireNotNull(userName),
      feedbackMessageId = requireNotNull(feedbackMessageId),
      feedbackStatus = ConversationLabelAiFeedbackStatusBo.of(feedbackStatus)
    )
  }

  private const val LABEL_ID = "li"
  private const val LABEL_NAME = "ln"
  private const val USER_ID = "ui"
  private const val USER_NAME = "un"
  private const val FEEDBACK_MESSAGE_ID = "fmi"
  private const val FEEDBACK_STATUS = "fs"
}
