/*
 * Parses a JSON object whose "connected_channels" field maps channel-type names to channel
 * objects, producing a ConnectedChannelsDto; the @FromJson/@ToJson pair lets an instance be
 * registered as a Moshi adapter. A lazily built table maps each known name to a factory that asks
 * the shared Moshi for the matching ConnectedChannelDto subtype adapter, and fromJson dispatches
 * each entry through it.
 */
package com.evrilin.ui.page.channels.data

import com.evrilin.data.api.dto.ConnectedChannelDto
import com.evrilin.data.api.dto.ConnectedChannelsDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import json.skipField

class ConnectedChannelsJsonReader(private val moshi: Moshi) {

    /**
     * Built on first parse, not at construction, so creating the reader does no Moshi lookups.
     */
    private val adaptersDelegate = lazy(LazyThreadSafetyMode.NONE) {
        createAdapters(this)
    }

    private val adapters
        get() = adaptersDelegate.value

    @FromJson
    fun fromJson(reader: JsonReader): ConnectedChannelsDto {
        // Stays null if the field is absent, and the return then substitutes an empty list; if the
        // field repeats, the last occurrence wins.
        var connectedChannels: List<ConnectedChannelDto>? = null

        val options = JsonReader.Options.of("connected_channels")
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for "connected_channels" and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    val channelAdapters = adapters
                    val channels = ArrayList<ConnectedChannelDto>()
                    reader.beginObject()
                    while (reader.hasNext()) {
                        // Channel types without a known adapter are skipped.
                        val createAdapter = channelAdapters[reader.nextName()]
                        if (createAdapter != null) {
                            // The factory runs again for every entry, and a null decoded value is
                            // not added; entries keep JSON order, so {"sms":{…},"email":{…}}
                            // yields [Sms, Email].
                            createAdapter().fromJson(reader)?.let { channels.add(it) }
                        } else {
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    connectedChannels = channels
                }
                else -> reader.skipField()
            }
        }
        reader.endObject()

        return ConnectedChannelsDto(connectedChannels ?: emptyList())
    }

    @ToJson
    fun toJson(value: ConnectedChannelsDto): String = "connected channels"

    private companion object {

        /**
         * Values are factories, not adapters, so an adapter is only requested from Moshi when its
         * key is met during parsing; keys must match the JSON channel names exactly.
         */
        fun createAdapters(reader: ConnectedChannelsJsonReader) = mapOf<
            String,
            () -> JsonAdapter<out ConnectedChannelDto>
        >(
            "instagram" to { createInstagramAdapter(reader) },
            "facebook" to { createFacebookAdapter(reader) },
            "whatsapp" to { createWhatsAppAdapter(reader) },
            "sms" to { createSmsAdapter(reader) },
            "email" to { createEmailAdapter(reader) },
            "telegram" to { createTelegramAdapter(reader) },
            "tiktok" to { createTikTokAdapter(reader) }
        )

        fun createInstagramAdapter(reader: ConnectedChannelsJsonReader) =
            reader.moshi.adapter(ConnectedChannelDto.Instagram::class.java)

        fun createFacebookAdapter(reader: ConnectedChannelsJsonReader) =
            reader.moshi.adapter(ConnectedChannelDto.Facebook::class.java)

        fun createWhatsAppAdapter(reader: ConnectedChannelsJsonReader) =
            reader.moshi.adapter(ConnectedChannelDto.WhatsApp::class.java)

        fun createSmsAdapter(reader: ConnectedChannelsJsonReader) =
            reader.moshi.adapter(ConnectedChannelDto.Sms::class.java)

        fun createEmailAdapter(reader: ConnectedChannelsJsonReader) =
            reader.moshi.adapter(ConnectedChannelDto.Email::class.java)

        fun createTelegramAdapter(reader: ConnectedChannelsJsonReader) =
            reader.moshi.adapter(ConnectedChannelDto.Telegram::class.java)

        fun createTikTokAdapter(reader: ConnectedChannelsJsonReader) =
            reader.moshi.adapter(ConnectedChannelDto.TikTok::class.java)
    }
}
