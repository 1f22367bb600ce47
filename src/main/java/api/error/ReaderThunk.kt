/*
 * Wraps one field-read step as a no-argument function. The constructor fixes a shared Ref, a Moshi
 * JsonReader and a numeric kind, and invoke dispatches on kind to read the next value from that
 * reader. Values land in the Ref rather than in the return value, so the same Ref object carries
 * the result out to whoever also holds it. Each invoke consumes input from the reader, so calling
 * it twice reads two values.
 */
package api.error

import app.json3.HeaderAdapter
import com.evrilin.data.api.service.rest.error.ApiErrorInfoJsonReader
import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessageJsonReader
import com.squareup.moshi.JsonReader
import json.JsonHelpers
import kotlin.jvm.internal.Ref

/**
 * Reads one JSON value selected by [kind]; kinds 0..17 delegate to the readers,
 * the rest store the read value into [target].
 */
class ReaderThunk(
    private val target: Ref.ObjectRef<Any?>,
    private val reader: JsonReader,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * Kinds 18 and above return Unit. For kinds 0 to 17 the result is whatever the delegated
     * reader returns, passed through unchanged.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> ApiErrorInfoJsonReader.readErrorInfoOptionalValue(target, reader)
        1 -> ApiErrorInfoJsonReader.readProfileEmailValue(target, reader)
        2 -> ApiErrorInfoJsonReader.readOptionalVideoUrlValue(target, reader)
        3 -> ApiErrorInfoJsonReader.readVideoUrlValueOptional(target, reader)
        4 -> ApiErrorInfoJsonReader.readNoProfileIdValue(target, reader)
        5 -> ApiErrorInfoJsonReader.readNoProfileNameValue(target, reader)
        6 -> ApiErrorInfoJsonReader.readNoProfileDataUrl(target, reader)
        7 -> ApiErrorInfoJsonReader.readPromoContextFieldA(target, reader)
        8 -> ApiErrorInfoJsonReader.readPromoContextFieldB(target, reader)
        9 -> ApiErrorInfoJsonReader.readPromoContextFieldC(target, reader)
        10 -> ApiErrorInfoJsonReader.readPromoContextFieldE(target, reader)
        11 -> ApiErrorInfoJsonReader.readPromoContextFieldD(target, reader)
        12 -> ApiErrorInfoJsonReader.readChannelNamesValue(target, reader)
        // Kinds 13 to 17 go to the downstream message reader instead of the error info reader.
        13 -> DownstreamMessageJsonReader.readThreadUserId(target, reader)
        14 -> DownstreamMessageJsonReader.readThreadUserEventId(target, reader)
        15 -> DownstreamMessageJsonReader.readThreadUserAccountId(target, reader)
        16 -> DownstreamMessageJsonReader.readPageNotifyAccountId(target, reader)
        17 -> DownstreamMessageJsonReader.readPageNotifyMobilePushEnabled(target, reader)
        18 -> {
            // Kinds 18, 20 and 22 to 27, and any kind outside 0 to 28, behave alike: each makes
            // one nextString call, which throws on a JSON null. For example, kind 40 reads exactly
            // like kind 18.
            target.element = reader.nextString()
            Unit
        }
        19 -> {
            // Kind 19 reads through JsonHelpers instead of calling nextString directly.
            target.element = JsonHelpers.nextNullableString(reader)
            Unit
        }
        20 -> {
            target.element = reader.nextString()
            Unit
        }
        21 -> {
            // Kinds 21 and 28 hand the reader to the shared HeaderAdapter instance and store
            // whatever value it produces.
            target.element = HeaderAdapter.instance.readValue(reader)
            Unit
        }
        22 -> {
            target.element = reader.nextString()
            Unit
        }
        23 -> {
            target.element = reader.nextString()
            Unit
        }
        24 -> {
            target.element = reader.nextString()
            Unit
        }
        25 -> {
            target.element = reader.nextString()
            Unit
        }
        26 -> {
            target.element = reader.nextString()
            Unit
        }
        27 -> {
            target.element = reader.nextString()
            Unit
        }
        28 -> {
            target.element = HeaderAdapter.instance.readValue(reader)
            Unit
        }
        else -> {
            target.element = reader.nextString()
            Unit
        }
    }
}
