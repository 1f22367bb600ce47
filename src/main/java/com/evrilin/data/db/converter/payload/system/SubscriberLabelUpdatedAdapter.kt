/*
 * Converts the subscriber-labels-updated system payload to and from JSON with Moshi's streaming
 * writer and reader. doWrite emits one object holding the user name and two arrays of label
 * objects, and doRead walks that same shape back into two string lists. The reader takes keys in
 * any order and skips unknown ones, so extra fields do not break parsing.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object SubscriberLabelUpdatedAdapter : Adapter<SystemPayload.SubscriberLabelsUpdated> {

  override val name = "subscriber_labels_updated"

  override fun JsonWriter.doWrite(value: SystemPayload.SubscriberLabelsUpdated) {
    writeObject {
      name(USER_NAME).value(value.userName)
      name(ADDED_LABELS).beginArray()
      // Each label string is wrapped in its own object: added ["vip"] is written as
      // [{"name":"vip"}], and doRead unwraps it the same way.
      value.added.forEach { label ->
        beginObject()
        name("name").value(label)
        endObject()
      }
      endArray()
      name(REMOVED_LABELS).beginArray()
      value.removed.forEach { label ->
        beginObject()
        name("name").value(label)
        endObject()
      }
      endArray()
    }
  }

  override fun JsonReader.doRead(): SystemPayload.SubscriberLabelsUpdated {
    var userName: String? = null
    val added = mutableListOf<String>()
    val removed = mutableListOf<String>()
    beginObject()
    while (hasNext()) {
      when (nextName()) {
        ADDED_LABELS -> {
          beginArray()
          while (hasNext()) {
            beginObject()
            while (hasNext()) {
              // Only the "name" key of each label object is collected and other keys are skipped,
              // so a label object without "name" adds nothing to the list.
              when (nextName()) {
                "name" -> added.add(nextString())
                else -> skipValue()
              }
            }
            endObject()
          }
          endArray()
        }
        REMOVED_LABELS -> {
          beginArray()
          while (hasNext()) {
            beginObject()
            while (hasNext()) {
              when (nextName()) {
                "name" -> removed.add(nextString())
                else -> skipValue()
              }
            }
            endObject()
          }
          endArray()
        }
        // If this key never appears, userName stays null and requireNotNull below throws
        // IllegalArgumentException.
        USER_NAME -> userName = nextStringOrNull()
        else -> skipValue()
      }
    }
    endObject()
    return SystemPayload.SubscriberLabelsUpdated(
      userName = requireNotNull(userName),
      added = added,
      removed = removed
    )
  }

  private const val USER_NAME = "user_name"
  private const val ADDED_LABELS = "added_labels"
  private const val REMOVED_LABELS = "removed_labels"
}
