/*
 * Converts the phone-changed system payload to and from a flat JSON object with a caption plus old
 * and new values. Only the caption is required.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object SufPhoneChangedAdapter : Adapter<SystemPayload.SufPhoneChanged> {

  override val name = "suf_phone_chg"

  override fun JsonWriter.doWrite(value: SystemPayload.SufPhoneChanged) {
    writeObject {
      name(CAPTION).value(value.caption)
      name(OLD).value(value.old)
      name(NEW).value(value.new)
    }
  }

  override fun JsonReader.doRead(): SystemPayload.SufPhoneChanged {
    var caption: String? = null
    var old: String? = null
    var new: String? = null
    beginObject()
    while (hasNext()) {
      when (nextName()) {
        CAPTION -> caption = nextString()
        // These fields use nextStringOrNull, unlike the caption, and are never checked, so either
        // can reach the payload as null.
        OLD -> old = nextStringOrNull()
        NEW -> new = nextStringOrNull()
        else -> skipValue()
      }
    }
    endObject()
    // A missing caption key makes requireNotNull throw IllegalArgumentException. Unknown keys were
    // skipped earlier.
    return SystemPayload.SufPhoneChanged(
      caption = requireNotNull(caption),
      old = old,
      new = new
    )
  }

  private const val CAPTION = "c"
  private const val OLD = "old"
  private const val NEW = "new"
}
