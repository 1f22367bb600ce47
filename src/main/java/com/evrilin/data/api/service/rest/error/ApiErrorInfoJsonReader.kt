/*
 * Decodes a bad-request error body into BadRequestInfos by pairing each entry of its errors array
 * with an entry of its context object. fromJson reads the body twice. First a peeked copy collects
 * the error specs keyed by title. Then the real reader walks the context object. readErrorsContext
 * removes each spec once it is matched to a context key, so a spec is used at most once, and any
 * specs left over are emitted with a null context. readErrorContext picks a parser by context key,
 * and each parser fails through requireNotNull when a required field is absent.
 */
package com.evrilin.data.api.service.rest.error

import com.evrilin.data.api.service.rest.error.BadRequestInfo.Context as ApiFailure
import com.evrilin.data.api.service.rest.error.BadRequestInfo.Context.ChannelsDisabled
import com.evrilin.data.api.service.rest.error.BadRequestInfo.Context.FensaLiaErrorContext
import com.evrilin.data.api.service.rest.error.BadRequestInfo.Context.NoProfile
import com.evrilin.data.api.service.rest.error.BadRequestInfo.Context.ProfileAlreadyLinked
import com.evrilin.data.api.service.rest.error.BadRequestInfo.Spec
import com.evrilin.data.api.service.rest.error.BadRequestInfo.Context.TriggersPromoVideos
import com.evrilin.data.api.service.rest.error.BadRequestInfo.Context.Url
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import json.nextNullableString
import json.readField
import json.skipField
import json.skipObject

/**
 * Acts as a Moshi adapter through the FromJson and ToJson annotations on its methods.
 */
object ApiErrorInfoJsonReader {

    // Context keys whose error is listed under another title
    private val contextToTitleMap = mapOf(
        "promo_videos" to "instagram_channel_disabled"
    )

    @FromJson
    fun fromJson(jsonReader: JsonReader): BadRequestInfos {
        // Insertion order is kept, so unmatched errors come out in the order they were listed. A
        // repeated title replaces the earlier spec but keeps its first position.
        val errors = linkedMapOf<String, Spec>()
        // selectName matches errors against these options and returns -1 for any other key, which
        // sends that key to skipField.
        val errorsOptions = JsonReader.Options.of("errors")
        // A peeked copy is read first to collect the errors by title
        jsonReader.peekJson().let {
            it.beginObject()
            while (it.hasNext()) {
                when (it.selectName(errorsOptions)) {
                    0 -> {
                        it.beginArray()
                        while (it.hasNext()) {
                            // Each array element may be an object or a bare string; readErrorInfo
                            // handles both shapes.
                            readErrorInfo(it).let {
                                errors[it.title] = it
                            }
                        }
                        it.endArray()
                    }
                    else -> it.skipField()
                }
            }
            it.endObject()
        }
        val result = mutableListOf<BadRequestInfo>()
        // Only the peeked copy was advanced, so the original reader still starts at the object's
        // opening brace.
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // Only context is read on this pass; the errors array is skipped because the peeked
            // copy already consumed it.
            when (jsonReader.nextName()) {
                "context" -> result += readErrorsContext(jsonReader, errors)
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return BadRequestInfos(result)
    }

    @ToJson
    fun toJson(
        @Suppress("UNUSED_PARAMETER") apiErrorInfos: BadRequestInfos
    ): String {
        // Always returns this literal, so encoding BadRequestInfos does not write any of its
        // contents.
        return "apiErrorInfos"
    }

    private fun readErrorInfo(reader: JsonReader): Spec {
        var title: String? = null
        var description: String? = null
        // An error entry is either an object with title and description or a bare string, which is
        // taken as the title with no description.
        when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> {
                val fieldReaders = mapOf(
                    "title" to { title = reader.nextString() },
                    "description" to { description = reader.nextNullableString() }
                )
                reader.beginObject()
                while (reader.hasNext()) {
                    reader.readField(fieldReaders)
                }
                reader.endObject()
            }
            else -> {
                title = reader.nextNullableString()
            }
        }
        // requireNotNull throws IllegalArgumentException when the title is missing or JSON null,
        // which fails the whole parse.
        return Spec(
            title = requireNotNull(title),
            description = description
        )
    }

    private fun readErrorsContext(
        reader: JsonReader,
        errors: MutableMap<String, Spec>
    ): List<BadRequestInfo> {
        val result = mutableListOf<BadRequestInfo>()
        reader.beginObject()
        while (reader.hasNext()) {
            val field = reader.nextName()
            // The key itself is tried as a title first, then its alias. For example, the key
            // promo_videos with no promo_videos error but an instagram_channel_disabled error
            // pairs with that error. Removing the spec keeps it from being matched twice and
            // leaves only unmatched specs for the loop below.
            val error = errors.remove(field) ?: contextToTitleMap[field]?.let { errors.remove(it) }
            if (error != null) {
                // The context parser is chosen by the context key, not by the matched title, so an
                // aliased promo_videos entry is still read as promo videos.
                result += BadRequestInfo(
                    spec = error,
                    context = readErrorContext(reader, field)
                )
            } else {
                // A context key with no matching error has its whole value skipped.
                reader.skipValue()
            }
        }
        reader.endObject()

        // Errors without a context entry
        for ((_, error) in errors) {
            result += BadRequestInfo(
                spec = error,
                context = null
            )
        }
        return result
    }

    private fun readErrorContext(
        reader: JsonReader,
        title: String
    ): ApiFailure? = when (title) {
        "promo_videos" -> readAutomationsPromoVideosContext(reader)
        "channel_disabled" -> readChannelsDisabledContext(reader)
        "ig_account_list_retrieval" -> readUrlContext(reader)
        "ig_messages_not_allowed", "ig_account_not_business" -> readContextWithVideoUrls(reader)
        "profileId" -> readNoProfileContext(reader)
        "profile_already_linked", "profileAlreadyLinked" -> readProfileAlreadyLinkedContext(reader)
        else -> {
            // Keys with no parser give their info a null context.
            reader.skipObject()
            null
        }
    }

    private fun readUrlContext(reader: JsonReader): Url {
        var url: String? = null
        val fieldReaders = mapOf(
            "url" to { url = reader.nextString() }
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.readField(fieldReaders)
        }
        reader.endObject()
        // The url field is required; a missing url fails the parse.
        return Url(requireNotNull(url))
    }

    private fun readChannelsDisabledContext(reader: JsonReader): ChannelsDisabled {
        // Stays empty when the channels field is absent.
        var channels: List<String> = emptyList()
        val fieldReaders = mapOf(
            "channels" to {
                val channelNames = ArrayList<String>()
                reader.beginArray()
                while (reader.hasNext()) {
                    val channelOptions = JsonReader.Options.of("channel")
                    reader.beginObject()
                    var channel: String? = null
                    while (reader.hasNext()) {
                        when (reader.selectName(channelOptions)) {
                            0 -> channel = reader.nextString()
                            else -> reader.skipField()
                        }
                    }
                    reader.endObject()
                    // Array entries without a channel field are dropped rather than failing the
                    // parse.
                    if (channel != null) {
                        channelNames.add(channel)
                    }
                }
                reader.endArray()
                channels = channelNames
            }
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.readField(fieldReaders)
        }
        reader.endObject()
        return ChannelsDisabled(channels)
    }

    private fun readAutomationsPromoVideosContext(reader: JsonReader): TriggersPromoVideos {
        var defaultReply: String? = null
        var icebreakers: String? = null
        var keywords: String? = null
        var storyReplies: String? = null
        var fennoZa: String? = null
        val fieldReaders = mapOf(
            "default_reply" to { defaultReply = reader.nextString() },
            "icebreakers" to { icebreakers = reader.nextString() },
            "keywords" to { keywords = reader.nextString() },
            "story_replies" to { storyReplies = reader.nextString() },
            "feed_comments" to { fennoZa = reader.nextString() }
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.readField(fieldReaders)
        }
        reader.endObject()
        // Every field except story_replies is required. feed_comments is stored as fennoZa and
        // icebreakers as lanviNia.
        return TriggersPromoVideos(
            defaultReply = requireNotNull(defaultReply),
            lanviNia = requireNotNull(icebreakers),
            keywords = requireNotNull(keywords),
            storyReplies = storyReplies,
            fennoZa = requireNotNull(fennoZa)
        )
    }

    private fun readNoProfileContext(reader: JsonReader): NoProfile {
        var id: String? = null
        var name: String? = null
        var picture: String? = null
        val fieldReaders = mapOf(
            "id" to { id = reader.nextString() },
            "name" to { name = reader.nextString() },
            "picture" to {
                // picture: { data: { url } }
                val dataOptions = JsonReader.Options.of("data")
                reader.beginObject()
                var url: String? = null
                while (reader.hasNext()) {
                    when (reader.selectName(dataOptions)) {
                        0 -> {
                            val urlOptions = JsonReader.Options.of("url")
                            reader.beginObject()
                            // Resetting at each data object means that only the url in the last
                            // data object counts. If data is absent, picture ends up null.
                            url = null
                            while (reader.hasNext()) {
                                when (reader.selectName(urlOptions)) {
                                    0 -> url = reader.nextString()
                                    else -> reader.skipField()
                                }
                            }
                            reader.endObject()
                        }
                        else -> reader.skipField()
                    }
                }
                reader.endObject()
                picture = url
            }
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.readField(fieldReaders)
        }
        reader.endObject()
        // id and name are required; the avatar url may be null.
        return NoProfile(
            id = requireNotNull(id),
            name = requireNotNull(name),
            avatarUrl = picture
        )
    }

    private fun readProfileAlreadyLinkedContext(reader: JsonReader): ProfileAlreadyLinked {
        var email: String? = null
        val fieldReaders = mapOf(
            "email" to { email = reader.nextString() }
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.readField(fieldReaders)
        }
        reader.endObject()
        // The email field is required; a missing email fails the parse.
        return ProfileAlreadyLinked(requireNotNull(email))
    }

    private fun readContextWithVideoUrls(reader: JsonReader): FensaLiaErrorContext {
        var videoUrl: String? = null
        var previewUrl: String? = null
        val fieldReaders = mapOf(
            "preview_url" to { previewUrl = reader.nextNullableString() },
            "video_url" to { videoUrl = reader.nextNullableString() }
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.readField(fieldReaders)
        }
        reader.endObject()
        // Both urls accept JSON null when read but are required here. The video url is checked
        // first, so when both are missing the failure concerns the video url.
        val requiredVideoUrl = requireNotNull(videoUrl)
        return FensaLiaErrorContext(requireNotNull(previewUrl), requiredVideoUrl)
    }
}
