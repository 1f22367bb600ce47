/*
 * Reads and writes the AI-labelled-subscriber system payload as a flat JSON object with a label
 * id, a label name and a feedback status. The status is stored by its value string and rebuilt
 * through ConversationLabelAiFeedbackStatusBo.of. On read, keys may come in any order, and unknown
 * keys are skipped.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.evrilin.ui.livechat.common.domain.ConversationLabelAiFeedbackStatusBo
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object SubscriberLabelledByAiAdapter : Adapter<SystemPayload.SubscriberLabelledByAi> {

  override val name = "subscriber_labelled_by_ai"

  override fun JsonWriter.doWrite(value: SystemPayload.SubscriberLabelledByAi) {
    writeObject {
      name(LABEL_ID).value(value.labelId)
      name(LABEL_NAME).value(value.labelName)
      name(FEEDBACK_STATUS).value(value.feedbackStatus?.value)
    }
  }

  override fun JsonReader.doRead(): SystemPayload.SubscriberLabelledByAi {
    var labelId: Long? = null
    var labelName: String? = null
    var feedbackStatus: String? = null
    beginObject()
    while (hasNext()) {
      when (nextName()) {
        // labelId and labelName are required, and requireNotNull below throws
        // IllegalArgumentException if either key is absent. The feedback status may be missing.
        LABEL_ID -> labelId = nextLong()
        LABEL_NAME -> labelName = nextString()
        FEEDBACK_STATUS -> feedbackStatus = nextStringOrNull()
        else -> skipValue()
      }
    }
    endObject()
    return SystemPayload.SubscriberLabelledByAi(
      labelId = requireNotNull(labelId),
      labelName = requireNotNull(labelName),
      feedbackStatus = ConversationLabelAiFeedbackStatusBo.of(feedbackStatus)
    )
  }

  private const val LABEL_ID = "li"
  private const val LABEL_NAME = "ln"
  private const val FEEDBACK_STATUS = "fs"
}
