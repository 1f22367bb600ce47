/*
 * Stores a list of cards in a versioned object. Writing always emits ver 2, the cards array under
 * elmnts and the aspect ratio's name under ar, with each card written through OutCardAdapter.
 * Reading first peeks at the value to choose a format. It then hands the reader to readV1 for a
 * bare array or to readV2 for the versioned object.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.CardImageAR
import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeArray
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object OutCardsAdapter : Adapter<OutPayload.Cards> {

    private const val VER = "ver"
    private const val ELMNTS = "elmnts"
    private const val AR = "ar"

    override val name = "cards"

    private const val VERSION = 2

    override fun JsonWriter.doWrite(value: OutPayload.Cards) {
        writeObject {
            name(VER).value(VERSION)

            name(ELMNTS).writeArray {
                value.cards.forEach {
                    OutCardAdapter.write(this, it)
                }
            }

            name(AR).value(value.imageAspectRatio.name)
        }
    }

    override fun JsonReader.doRead(): OutPayload.Cards {
        // Peeks the version without consuming the reader; anything that is not an object is read as version 1
        val ver = if (peek() == JsonReader.Token.BEGIN_OBJECT) {
            val options = JsonReader.Options.of(VER)
            // peekJson gives a separate reader over the same input, so the real reader still sits
            // before the object and readV2 can consume it from the start.
            val peekReader = peekJson()

            var version: Int? = null

            peekReader.beginObject()
            while (peekReader.hasNext()) {
                when (peekReader.selectName(options)) {
                    0 -> version = peekReader.nextInt()
                    else -> peekReader.skipNameAndValue()
                }
            }
            peekReader.endObject()

            version
        } else {
            null
        } ?: 1

        // For example, {"ver":2,...} peeks as 2 and goes to readV2. A top-level array peeks as
        // null, defaults to 1 and goes to readV1.
        return if (ver >= 2) {
            readV2(this)
        } else {
            readV1(this)
        }
    }

    private fun readV1(reader: JsonReader): OutPayload.Cards {
        val cards = mutableListOf<OutPayload.Card>()

        reader.beginArray()
        while (reader.hasNext()) {
            OutCardAdapter.read(reader)?.let(cards::add)
        }
        reader.endArray()

        // The v1 array carries no aspect ratio, so Horizontal is supplied. Cards for which
        // OutCardAdapter.read returns null are dropped.
        return OutPayload.Cards(cards, CardImageAR.Horizontal)
    }

    private fun readV2(reader: JsonReader): OutPayload.Cards {
        var cards: List<OutPayload.Card>? = null
        var ar: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                AR -> {
                    ar = reader.nextString()
                }

                ELMNTS -> {
                    val elmnts = mutableListOf<OutPayload.Card>()

                    reader.beginArray()
                    while (reader.hasNext()) {
                        OutCardAdapter.read(reader)?.let(elmnts::add)
                    }
                    reader.endArray()
                    cards = elmnts
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // requireNotNull throws IllegalArgumentException when the object had no elmnts key. The
        // ver key reaches the else branch and is skipped, since the version was already chosen.
        return OutPayload.Cards(
            cards = requireNotNull(cards),
            imageAspectRatio = CardImageAR.of(ar),
        )
    }
}
