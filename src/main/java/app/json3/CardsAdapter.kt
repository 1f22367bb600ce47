/*
 * Converts a CardsMessage to JSON in two layouts. Writing always produces the versioned object
 * {"ver":2,"elmnts":[...],"ar":id}, with each card written through CardAdapter. Reading first
 * peeks at the version and then parses either that object or a bare card array. In both cases it
 * drops cards for which CardAdapter.read returns null.
 */
package app.json3

import app.json4.NamedJsonAdapter
import app.messaging.CardMessage
import app.messaging.CardsMessage
import app.messaging.ScaleMode
import app.messaging.UnknownContent
import com.evrilin.moshi.ex.writeObject
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.skipField

object CardsAdapter : NamedJsonAdapter<CardsMessage> {

    override val name: String
        get() = "cards"

    override fun writeBody(out: JsonWriter, value: CardsMessage) {
        out.writeObject {
            name("ver").value(2)
            val elements = name("elmnts")
            elements.beginArray()
            for (card in value.list) CardAdapter.write(elements, card)
            elements.endArray()
            name("ar").value(value.scaleMode.id)
        }
    }

    override fun readBody(input: JsonReader): CardsMessage {
        // Payloads without a version object are a bare array of cards.
        val version = if (input.peek() == JsonReader.Token.BEGIN_OBJECT) input.peekJson().getVersion() else 1
        // peekJson reads the version from a copy, so the main reader still sits at BEGIN_OBJECT
        // here, and beginObject below starts the same object again.
        if (version >= 2) {
            var aspectRatio: String? = null
            var cards: MutableList<CardMessage>? = null
            input.beginObject()
            while (input.hasNext()) {
                when (input.nextName()) {
                    "elmnts" -> {
                        val list = ArrayList<CardMessage>()
                        input.beginArray()
                        while (input.hasNext()) {
                            val card = CardAdapter.read(input)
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
            // Without an "elmnts" field, cards stays null and checkNotNull throws
            // IllegalStateException.
            val list = checkNotNull(cards)
            // For example, "ar":"sq" gives SQUARE_SCALED; any other string becomes UnknownContent,
            // and so does a missing "ar", which is mapped to an empty string.
            val scale = when (aspectRatio) {
                "h" -> ScaleMode.HEIGHT_SCALED
                "sq" -> ScaleMode.SQUARE_SCALED
                else -> UnknownContent(aspectRatio ?: "")
            }
            return CardsMessage(list, scale)
        }
        val list = ArrayList<CardMessage>()
        input.beginArray()
        while (input.hasNext()) {
            val card = CardAdapter.read(input)
            if (card != null) list.add(card)
        }
        input.endArray()
        // The bare-array layout carries no aspect ratio, so it defaults to HEIGHT_SCALED.
        return CardsMessage(list, ScaleMode.HEIGHT_SCALED)
    }

    /**
     * Consumes one whole object on the receiver and returns its "ver" as an Int, or 1 when the
     * field is absent.
     */
    private fun JsonReader.getVersion(): Int {
        val opt = JsonReader.Options.of("ver")
        var version: Int? = null
        beginObject()
        while (hasNext()) {
            when (selectName(opt)) {
                0 -> version = nextInt()
                else -> skipField()
            }
        }
        endObject()
        return version ?: 1
    }
}
