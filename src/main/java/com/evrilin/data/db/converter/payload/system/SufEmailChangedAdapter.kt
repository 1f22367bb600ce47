/*
 * Converts the email-changed system payload to and from a flat JSON object with a caption plus old
 * and new values. The caption is required, while old and new may be absent.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object SufEmailChangedAdapter : Adapter<SystemPayload.SufEmailChanged> {

  override val name = "suf_email_chg"

  override fun JsonWriter.doWrite(value: SystemPayload.SufEmailChanged) {
    writeObject {
      name(CAPTION).value(value.caption)
      name(OLD).value(value.old)
      name(NEW).value(value.new)
    }
  }

  override fun JsonReader.doRead(): SystemPayload.SufEmailChanged {
    var caption: String? = null
    var old: String? = null
    var new: String? = null
    beginObject()
    while (hasNext()) {
      when (nextName()) {
        CAPTION -> caption = nextString()
        // old and new use nextStringOrNull and are never checked, so a missing key leaves them
        // null.
        OLD -> old = nextStringOrNull()
        NEW -> new = nextStringOrNull()
        else -> skipValue()
      }
    }
    endObject()
    // Throws IllegalArgumentException if the caption key was absent.
    return SystemPayload.SufEmailChanged(
      caption = requireNotNull(caption),
      old = old,
      new = new
    )
  }

  private const val CAPTION = "c"
  private const val OLD = "old"
  private const val NEW = "new"
}
