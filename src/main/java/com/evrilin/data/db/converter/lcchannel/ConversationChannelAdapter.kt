/*
 * Reads and writes Conversation.Channel values by handing each one to the adapter for its channel
 * variant. On write, the variant adapter is chosen by the value's runtime type. On read, the input
 * must be a JSON object whose keys match variant adapter names, and the value under each key is
 * parsed by that adapter. The @ToJson and @FromJson overrides make this object usable as a Moshi
 * adapter and only forward to the Adapter base implementations.
 */
package com.evrilin.data.db.converter.lcchannel

import com.evrilin.domain.entity.Conversation
import com.evrilin.kotlin.ex.throwArgumentEx
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

object ConversationChannelAdapter : Adapter<Conversation.Channel> {
    override val name: String = ""

    @ToJson
    override fun write(writer: JsonWriter, value: Conversation.Channel) = super.write(writer, value)

    @FromJson
    override fun read(reader: JsonReader) = super.read(reader)

    /**
     * The when has no else branch, so it compiles only while it covers every Channel subtype;
     * adding a subtype requires a new branch here.
     */
    override fun JsonWriter.doWrite(value: Conversation.Channel) = when (value) {
        is Conversation.Channel.Facebook -> ConversationFbChannelAdapter.write(this, value)
        is Conversation.Channel.Sms -> ConversationSmsChannelAdapter.write(this, value)
        is Conversation.Channel.FbGuestChat -> ConversationFbGuestChatChannelAdapter.write(this, value)
        is Conversation.Channel.Whatsapp -> ConversationWhatsappChannelAdapter.write(this, value)
        is Conversation.Channel.Instagram -> ConversationInstagramChannelAdapter.write(this, value)
        is Conversation.Channel.Telegram -> ConversationTelegramChannelAdapter.write(this, value)
        is Conversation.Channel.TikTok -> ConversationTikTokChannelAdapter.write(this, value)
        is Conversation.Channel.Unknown -> ConversationUnknownChannelAdapter.write(this, value)
    }

    override fun JsonReader.doRead(): Conversation.Channel {
        // This stays null until a recognised variant key has been read.
        var result: Conversation.Channel? = null

        beginObject()
        // Every key in the object is consumed; if more than one variant key appears, the last one
        // read overwrites the earlier result.
        while (hasNext()) {
            val name = nextName()

            // An unknown key is not skipped: the else branch throws an argument exception, which
            // fails the whole read.
            when (name) {
                ConversationFbChannelAdapter.name ->
                    result = ConversationFbChannelAdapter.read(this)
                ConversationSmsChannelAdapter.name ->
                    result = ConversationSmsChannelAdapter.read(this)
                ConversationFbGuestChatChannelAdapter.name ->
                    result = ConversationFbGuestChatChannelAdapter.read(this)
                ConversationWhatsappChannelAdapter.name ->
                    result = ConversationWhatsappChannelAdapter.read(this)
                ConversationInstagramChannelAdapter.name ->
                    result = ConversationInstagramChannelAdapter.read(this)
                ConversationTelegramChannelAdapter.name ->
                    result = ConversationTelegramChannelAdapter.read(this)
                ConversationTikTokChannelAdapter.name ->
                    result = ConversationTikTokChannelAdapter.read(this)
                ConversationUnknownChannelAdapter.name ->
                    result = ConversationUnknownChannelAdapter.read(this)
                else -> throwArgumentEx("Unsupported attribute $name")
            }
        }
        endObject()

        // An empty object leaves result null, so requireNotNull throws IllegalArgumentException
        // instead of returning a default channel.
        return requireNotNull(result)
    }
}
