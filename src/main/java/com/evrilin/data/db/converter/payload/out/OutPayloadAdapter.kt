/*
 * Serializes the OutPayload hierarchy by handing each subtype to its own adapter. Reading expects
 * an object whose key is one subtype adapter's name and whose value that adapter parses. Writing
 * picks the adapter from the runtime subtype of the value. A new subtype needs a branch in both
 * the read and write when blocks, and its adapter needs a name that no other adapter here uses.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.kotlin.ex.throwArgumentEx
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutPayloadAdapter : Adapter<OutPayload> {
    override val name: String = "out"

    override fun JsonReader.doRead(): OutPayload {
        // Holds the payload parsed most recently, so if the object has several recognised keys the
        // later one overwrites the earlier.
        var out: OutPayload? = null
        beginObject()
        while (hasNext()) {
            // The key is compared against each adapter's name in order, so if two adapters shared
            // a name the later branch could never be reached. For example, {"sms": {"v": "hi"}}
            // matches OutSmsAdapter.name and yields OutPayload.Sms with text "hi". Any key that
            // isn't listed goes to throwArgumentEx with a message naming it, so an unsupported
            // payload type stops the read instead of being skipped.
            out = when (val name = nextName()) {
                OutTextAdapter.name -> OutTextAdapter.read(this)
                OutSmsAdapter.name -> OutSmsAdapter.read(this)
                OutMmsAdapter.name -> OutMmsAdapter.read(this)
                OutImageAdapter.name -> OutImageAdapter.read(this)
                OutGifAdapter.name -> OutGifAdapter.read(this)
                OutFileAdapter.name -> OutFileAdapter.read(this)
                OutCardAdapter.name -> OutCardAdapter.read(this)
                OutCardsAdapter.name -> OutCardsAdapter.read(this)
                OutQuestionAdapter.name -> OutQuestionAdapter.read(this)
                OutOtnRequestAdapter.name -> OutOtnRequestAdapter.read(this)
                OutContextCardAdapter.name -> OutContextCardAdapter.read(this)
                OutContextCardsAdapter.name -> OutContextCardsAdapter.read(this)
                OutWhatsappTemplateAdapter.name -> OutWhatsappTemplateAdapter.read(this)
                OutWhatsappListAdapter.name -> OutWhatsappListAdapter.read(this)
                OutStoryReplyAdapter.name -> OutStoryReplyAdapter.read(this)
                OutStoryMentionAdapter.name -> OutStoryMentionAdapter.read(this)
                OutPostShareAdapter.name -> OutPostShareAdapter.read(this)
                OutAudioAdapter.name -> OutAudioAdapter.read(this)
                OutLocationAdapter.name -> OutLocationAdapter.read(this)
                OutUnknownAdapter.name -> OutUnknownAdapter.read(this)
                else -> throwArgumentEx("Unsupported @type $name")
            }
        }
        endObject()
        // An empty object leaves out null, so requireNotNull throws IllegalArgumentException.
        return requireNotNull(out)
    }

    override fun JsonWriter.doWrite(value: OutPayload) {
        // Dispatches on the runtime subtype and mirrors the read branches, so each subtype goes
        // through the same adapter in both directions.
        when (value) {
            is OutPayload.Text -> OutTextAdapter.write(this, value)
            is OutPayload.Sms -> OutSmsAdapter.write(this, value)
            is OutPayload.Mms -> OutMmsAdapter.write(this, value)
            is OutPayload.Image -> OutImageAdapter.write(this, value)
            is OutPayload.Gif -> OutGifAdapter.write(this, value)
            is OutPayload.File -> OutFileAdapter.write(this, value)
            is OutPayload.Card -> OutCardAdapter.write(this, value)
            is OutPayload.Cards -> OutCardsAdapter.write(this, value)
            is OutPayload.Question -> OutQuestionAdapter.write(this, value)
            is OutPayload.OtnRequest -> OutOtnRequestAdapter.write(this, value)
            is OutPayload.ContextCard -> OutContextCardAdapter.write(this, value)
            is OutPayload.ContextCards -> OutContextCardsAdapter.write(this, value)
            is OutPayload.WhatsappTemplate -> OutWhatsappTemplateAdapter.write(this, value)
            is OutPayload.WhatsappList -> OutWhatsappListAdapter.write(this, value)
            is OutPayload.StoryReply -> OutStoryReplyAdapter.write(this, value)
            is OutPayload.StoryMention -> OutStoryMentionAdapter.write(this, value)
            is OutPayload.PostShare -> OutPostShareAdapter.write(this, value)
            is OutPayload.Audio -> OutAudioAdapter.write(this, value)
            is OutPayload.Location -> OutLocationAdapter.write(this, value)
            is OutPayload.Unknown -> OutUnknownAdapter.write(this, value)
        }
    }
}
