/*
 * Converts a WhatsappList to and from JSON with keys "mid", "hdr", "bdy", "ftr" and "btn".
 * readBody keeps one Ref.ObjectRef slot per key and maps each key to a ReaderThunk that fills it.
 * JsonHelpers.readField handles one field per loop pass, and the filled slots are then cast into
 * the list. writeBody writes every key on each call, delegating "hdr" to HeaderAdapter.
 */
package app.json3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.JsonHelpers
import jsonwriting.writeObject
import kotlin.jvm.internal.Ref
import app.messaging.Attachment
import app.messaging.WhatsappList
import app.json4.NamedJsonAdapter
import api.error.ReaderThunk

object WaListAdapter : NamedJsonAdapter<WhatsappList> {
  override val name: String
    get() = "wa_list"

  override fun readBody(reader: JsonReader): WhatsappList {
    val mid = Ref.ObjectRef<Any?>()
    val bdy = Ref.ObjectRef<Any?>()
    val hdr = Ref.ObjectRef<Any?>()
    val ftr = Ref.ObjectRef<Any?>()
    val btn = Ref.ObjectRef<Any?>()

    // Indexes 20 to 24 select the read each ReaderThunk performs. The map is built on each call
    // because every thunk captures this reader.
    val fields = mapOf(
      "mid" to ReaderThunk(mid, reader, 20),
      "hdr" to ReaderThunk(hdr, reader, 21),
      "bdy" to ReaderThunk(bdy, reader, 22),
      "ftr" to ReaderThunk(ftr, reader, 23),
      "btn" to ReaderThunk(btn, reader, 24),
    )

    reader.beginObject()

    while (reader.hasNext()) {
      JsonHelpers.readField(reader, fields)
    }

    reader.endObject()

    // Only "bdy" is required, and a missing body throws IllegalStateException. A slot holding an
    // unexpected type throws ClassCastException.
    return WhatsappList(
      mid = mid.element as String?,
      header = hdr.element as Attachment?,
      body = checkNotNull(bdy.element) as String,
      footer = ftr.element as String?,
      button = btn.element as String?,
    )
  }

  override fun writeBody(writer: JsonWriter, value: WhatsappList) {
    writer.writeObject {
      it.name("mid").value(value.mid)
      // The "hdr" name is written on every call, and HeaderAdapter.write2 receives the header even
      // when it is null.
      it.name("hdr")
      HeaderAdapter.write2(it, value.header)
      it.name("bdy").value(value.body)
      it.name("ftr").value(value.footer)
      it.name("btn").value(value.button)
    }
  }
}
