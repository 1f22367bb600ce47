/*
 * Each instance fills one shared Ref.ObjectRef slot from the reader when invoked, so a caller can
 * map field names to instances and fill several slots in one pass. Indexes 0, 3, 5 and 7 read with
 * nextString, 2, 4, 6, 8, 9 and 10 use JsonHelpers.nextNullableString, and 1 reads a keyboard. Any
 * other index goes to MessageModelJsonReader.readStringInto.
 */
package app.json3

import com.evrilin.data.api.adapter.message.MessageModelJsonReader
import com.squareup.moshi.JsonReader
import json.JsonHelpers
import kotlin.jvm.internal.Ref

// Reads one field value into target; index selects how the value is read
class FieldReader(val target: Ref.ObjectRef<Any?>, val reader: JsonReader, val index: Int) : Function0<Unit> {
  /**
   * Must run right after the field's name has been read, because it consumes the value at the
   * reader's current position.
   */
  override operator fun invoke() {
    when (index) {
      0 -> target.element = reader.nextString()
      1 -> target.element = KeyboardJsonAdapter.readValue(reader)
      2 -> target.element = JsonHelpers.nextNullableString(reader)
      3 -> target.element = reader.nextString()
      4 -> target.element = JsonHelpers.nextNullableString(reader)
      5 -> target.element = reader.nextString()
      6 -> target.element = JsonHelpers.nextNullableString(reader)
      7 -> target.element = reader.nextString()
      8 -> target.element = JsonHelpers.nextNullableString(reader)
      9 -> target.element = JsonHelpers.nextNullableString(reader)
      10 -> target.element = JsonHelpers.nextNullableString(reader)
      else -> {
        MessageModelJsonReader.readStringInto(target, reader)
      }
    }
  }
}
