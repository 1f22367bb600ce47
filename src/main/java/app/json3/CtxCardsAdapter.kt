/*
 * Converts a ContextCardsMessage, which holds a single context card, to and from an object with an
 * "elmnts" array and an "ar" scale code. Writing wraps the one card in a one-element array.
 * Reading collects every non-null card from ContextCardJsonAdapter and then keeps just the first.
 */
package app.json3

import app.json4.NamedJsonAdapter
import app.messaging.ContextCardMessage
import app.messaging.ContextCardsMessage
import app.messaging.ScaleMode
import app.messaging.UnknownContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object CtxCardsAdapter : NamedJsonAdapter<ContextCardsMessage> {

    override val name: String
        get() = "ctx_cards"

    override fun writeBody(out: JsonWriter, value: ContextCardsMessage) {
        out.beginObject()
        val elements = out.name("elmnts")
        elements.beginArray()
        ContextCardJsonAdapter.write(elements, value.card)
        elements.endArray()
        out.name("ar").value(value.scaleMode.id)
        out.endObject()
    }

    override fun readBody(input: JsonReader): ContextCardsMessage {
        var aspectRatio: String? = null
        var cards: MutableList<ContextCardMessage>? = null
        input.beginObject()
        while (input.hasNext()) {
            when (input.nextName()) {
                "elmnts" -> {
                    val list = ArrayList<ContextCardMessage>()
                    input.beginArray()
                    while (input.hasNext()) {
                        val card = ContextCardJsonAdapter.read(input)
                        // Cards that ContextCardJsonAdapter.read returns as null are dropped, so a
                        // null first entry moves the next card into position 0.
                        if (card != null) list.add(card)
                    }
                    input.endArray()
                    cards = list
                }
                "ar" -> aspectRatio = input.nextString()
                else -> input.skipValue()
            }
        }
        input.endObject()
        // Only the first element is kept.
        val card = checkNotNull(cards)[0]
        // "h" and "sq" map to known scale modes; anything else becomes UnknownContent, including a
        // missing field, which is read as an empty string.
        val scale = when (aspectRatio) {
            "h" -> ScaleMode.HEIGHT_SCALED
            "sq" -> ScaleMode.SQUARE_SCALED
            else -> UnknownContent(aspectRatio ?: "")
        }
        return ContextCardsMessage(card, scale)
    }
}
