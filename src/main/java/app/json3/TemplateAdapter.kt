/*
 * Converts a WhatsappTemplate to and from JSON with short keys. readBody gives each field its own
 * Ref.ObjectRef slot and maps each key to a thunk that fills that slot. It then hands the reader
 * to JsonHelpers.readField once per loop pass and casts the filled slots into the template.
 * writeBody writes the same keys, delegating the header to HeaderAdapter and the keyboard to
 * KeyboardJsonAdapter.
 */
package app.json3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.JsonHelpers
import jsonwriting.writeObject
import kotlin.jvm.internal.Ref
import app.messaging.Attachment
import app.messaging.WhatsappTemplate
import app.json4.NamedJsonAdapter
import api.error.ReaderThunk

object TemplateAdapter : NamedJsonAdapter<WhatsappTemplate> {
  override val name: String
    get() = "tmpl"

  override fun readBody(reader: JsonReader): WhatsappTemplate {
    val mid = Ref.ObjectRef<Any?>()
    val n = Ref.ObjectRef<Any?>()
    val nh = Ref.ObjectRef<Any?>()
    val bdy = Ref.ObjectRef<Any?>()
    val hdr = Ref.ObjectRef<Any?>()
    val ftr = Ref.ObjectRef<Any?>()
    val kbrd = Ref.ObjectRef<Any?>()
    val lng = Ref.ObjectRef<Any?>()

    // The thunks capture this reader, so the map is built on each call. The integer picks the read
    // each thunk performs: FieldReader 0 reads "ftr" with nextString, 1 reads "kbrd" as a
    // keyboard, and 2 reads "lng" through JsonHelpers.nextNullableString. Keys absent from the
    // input leave their slot null.
    val fields = mapOf(
      "mid" to ReaderThunk(mid, reader, 25),
      "n" to ReaderThunk(n, reader, 26),
      "nh" to ReaderThunk(nh, reader, 27),
      "hdr" to ReaderThunk(hdr, reader, 28),
      "bdy" to ReaderThunk(bdy, reader, 29),
      "ftr" to FieldReader(ftr, reader, 0),
      "kbrd" to FieldReader(kbrd, reader, 1),
      "lng" to FieldReader(lng, reader, 2),
    )

    reader.beginObject()

    while (reader.hasNext()) {
      JsonHelpers.readField(reader, fields)
    }

    reader.endObject()

    // Only "n" and "bdy" are required, and a missing one makes checkNotNull throw. The other casts
    // assume each thunk stored the matching type, and a mismatch throws ClassCastException here.
    // The keyboard cast is unchecked.
    @Suppress("UNCHECKED_CAST")
    return WhatsappTemplate(
      mid = mid.element as String?,
      name = checkNotNull(n.element) as String,
      name_human = nh.element as String?,
      header = hdr.element as Attachment?,
      body = checkNotNull(bdy.element) as String,
      footer = ftr.element as String?,
      language_code = lng.element as String?,
      keyboard = kbrd.element as List<Nothing>?
    )
  }

  override fun writeBody(writer: JsonWriter, value: WhatsappTemplate) {
    writer.writeObject {
      it.name("mid").value(value.mid)
      it.name("n").value(value.name)
      it.name("nh").value(value.name_human)
      it.name("hdr")
      HeaderAdapter.write2(it, value.header)
      it.name("bdy").value(value.body)
      it.name("ftr").value(value.footer)
      // "kbrd" is left out when there is no keyboard, while every other key is written on each
      // call.
      value.keyboard?.let { keyboard ->
        it.name("kbrd")
        KeyboardJsonAdapter.write2(it, keyboard)
      }
      it.name("lng").value(value.language_code)
    }
  }
}
