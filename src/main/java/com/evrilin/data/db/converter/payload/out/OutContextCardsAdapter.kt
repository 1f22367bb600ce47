/*
 * Stores a single context card as a one-element elmnts array, plus the aspect ratio's name under
 * ar. The JSON shape matches the cards list, while the entity keeps only first.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.CardImageAR
import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.writeArray
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object OutContextCardsAdapter : Adapter<OutPayload.ContextCards> {

    private const val ELMNTS = "elmnts"
    private const val AR = "ar"

    override val name = "ctx_cards"

    override fun JsonWriter.doWrite(value: OutPayload.ContextCards) {
        writeObject {
            name(ELMNTS).writeArray {
                OutContextCardAdapter.write(this, value.first)
            }

            name(AR).value(value.imageAspectRatio.name)
        }
    }

    override fun JsonReader.doRead(): OutPayload.ContextCards {
        var cards: List<OutPayload.ContextCard>? = null
        var ar: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                AR -> {
                    ar = nextString()
                }

                ELMNTS -> {
                    val elmnts = mutableListOf<OutPayload.ContextCard>()

                    beginArray()
                    while (hasNext()) {
                        // Every element is read, and those for which read returns null are
                        // dropped, but only index 0 reaches the result.
                        OutContextCardAdapter.read(this)?.let(elmnts::add)
                    }
                    endArray()
                    cards = elmnts
                }

                else -> skipValue()
            }
        }
        endObject()

        // requireNotNull throws when elmnts is missing. [0] throws IndexOutOfBoundsException when
        // the array is empty or every element was dropped.
        return OutPayload.ContextCards(
            first = requireNotNull(cards)[0],
            imageAspectRatio = CardImageAR.of(ar),
        )
    }
}
