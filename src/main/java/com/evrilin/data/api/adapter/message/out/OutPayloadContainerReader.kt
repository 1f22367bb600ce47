/*
 * Turns the JSON of an outgoing message container into a triple of object id, sender and parsed
 * payloads. When the object has a "messages" key it is read here; otherwise the whole object goes
 * to OutPlainModelJsonReader. In the wrapper path each array element goes to readOutPayload. That
 * method first scans peekJson copies of the element to learn its type, emojis and _mid, then hands
 * the still-unread element to one reader per type. Unrecognised types are logged, consumed whole
 * and returned as OutPayload.Unknown, and many type readers throw through requireNotNull or
 * require when a field they need is absent.
 */
package com.evrilin.data.api.adapter.message.out

import com.evrilin.domain.entity.CardImageAR
import com.evrilin.data.api.adapter.message.out.plainmodel.OutPlainModelJsonReader
import com.evrilin.data.api.dto.AgentDto
import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.objectContainsName
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.timber.Timber
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Maps an image_aspect_ratio value to CardImageAR: "horizontal" and "square" get their own cases,
 * and any other text becomes Unknown holding that text, so an unexpected value does not throw;
 * null also lands in Unknown through orEmpty.
 */
internal fun String?.toCardImageAR(): CardImageAR = when (this) {
    "horizontal" -> CardImageAR.Horizontal
    "square" -> CardImageAR.Square
    else -> CardImageAR.Unknown(this.orEmpty())
}

/**
 * Reads the OutPayload wrapper, either as a "messages" array or as a plain model.
 */
object OutPayloadContainerReader {

    /**
     * The reader must be positioned at the start of the container object; the triple is (_oid,
     * sender, messages) from the wrapper path, or whatever OutPlainModelJsonReader returns for the
     * plain model.
     */
    fun read(
        reader: JsonReader,
        agentAdapter: JsonAdapter<AgentDto>
    ): Triple<String?, AgentDto?, List<OutPayload>?> = reader.doRead(agentAdapter)

    private fun JsonReader.doRead(
        agentAdapter: JsonAdapter<AgentDto>
    ): Triple<String?, AgentDto?, List<OutPayload>?> {
        // objectContainsName runs before doReadMessagesArray, which calls beginObject itself, so
        // the check has to leave the reader at the object start.
        return if (objectContainsName(MESSAGES)) {
            doReadMessagesArray(agentAdapter)
        } else {
            doReadPlainModel()
        }
    }

    private fun JsonReader.doReadMessagesArray(
        agentAdapter: JsonAdapter<AgentDto>
    ): Triple<String?, AgentDto?, List<OutPayload>?> {
        // All three stay null when their key is absent; messages is created only when its key is
        // seen, so a missing key yields null while an empty array yields an empty list.
        var oid: String? = null
        var sender: AgentDto? = null
        var messages: MutableList<OutPayload>? = null

        beginObject()
        while (hasNext()) {
            // The index follows the order of OUT_MESSAGE_NAMES: 0 is _oid, 1 is messages, 2 is
            // sender. An unmatched name gives -1 and is left unconsumed by selectName, which is
            // why the else branch uses skipNameAndValue rather than skipValue.
            when (selectName(OUT_MESSAGE_NAMES)) {
                0 -> oid = nextStringOrNull()
                1 -> {
                    messages = mutableListOf()
                    beginArray()
                    while (hasNext()) {
                        val payload = readOutPayload()
                        // Elements whose reader yields null are left out, so the list can be
                        // shorter than the JSON array.
                        if (payload != null) {
                            messages.add(payload)
                        }
                    }
                    endArray()
                }
                2 -> {
                    // Only an object is handed to agentAdapter; a null or any other token is
                    // skipped and sender stays null.
                    if (peek() == JsonReader.Token.BEGIN_OBJECT) {
                        sender = agentAdapter.fromJson(this)
                    } else {
                        skipValue()
                    }
                }
                else -> skipNameAndValue()
            }
        }
        endObject()
        return Triple(oid, sender, messages)
    }

    private fun JsonReader.doReadPlainModel(): Triple<String?, AgentDto?, List<OutPayload>?> {
        return OutPlainModelJsonReader.read(this)
    }

    /**
     * Reads one array element and chooses its reader only once the type is known. Three peekJson
     * copies each walk the whole element: one collects the emojis strings, one the _mid and one
     * the type. The original reader is therefore still at the element start when a type reader
     * takes over.
     */
    private fun JsonReader.readOutPayload(): OutPayload? {
        // Shared fields are read ahead through peekJson without consuming the payload
        val emojiNames = JsonReader.Options.of("emojis")
        // peekJson returns a reader over the same data whose reads do not advance this reader;
        // each scan consumes its own copy, so every field lookup below opens a new one.
        val emojiReader = peekJson()
        emojiReader.beginObject()
        var emoji: MutableList<String>? = null
        while (emojiReader.hasNext()) {
            // Only a top-level emojis array is read; null items are dropped, and a missing key
            // leaves emoji null rather than empty.
            if (emojiReader.selectName(emojiNames) == 0) {
                emoji = mutableListOf()
                emojiReader.beginArray()
                while (emojiReader.hasNext()) {
                    val item = emojiReader.nextStringOrNull()
                    if (item != null) {
                        emoji.add(item)
                    }
                }
                emojiReader.endArray()
            } else {
                emojiReader.skipNameAndValue()
            }
        }
        emojiReader.endObject()

        val midNames = JsonReader.Options.of(MID)
        val midReader = peekJson()
        midReader.beginObject()
        var mid: String? = null
        while (midReader.hasNext()) {
            if (midReader.selectName(midNames) == 0) {
                mid = midReader.nextStringOrNull()
            } else {
                midReader.skipNameAndValue()
            }
        }
        midReader.endObject()

        val typeNames = JsonReader.Options.of(TYPE)
        val typeReader = peekJson()
        typeReader.beginObject()
        var type: String? = null
        while (typeReader.hasNext()) {
            if (typeReader.selectName(typeNames) == 0) {
                type = typeReader.nextStringOrNull()
            } else {
                typeReader.skipNameAndValue()
            }
        }
        typeReader.endObject()

        // Only the text reader receives the emoji and mid found above; attachment peeks its own
        // copies, and the other types do not get them. Example:
        // {"type":"text","content":{"text":"hi"},"_mid":"m1"} becomes Text with mid m1 and text
        // hi.
        when (type) {
            "attachment" -> return readOutAttachment()
            "story_reply_to" -> return readOutStoryReply()
            "template" -> return readOutTemplate()
            "question" -> return readOutQuestion()
            "otn_request" -> return readOutOtnRequest()
            "story_mention" -> return readOutStoryMention()
            "wa_list_message" -> return readOutWhatsappList()
            "mms" -> return readOutMms()
            "sms" -> return readOutSms()
            "card" -> return readOutCard()
            "text" -> return readOutText(emoji, mid)
            "cards" -> return readOutCards()
            "share" -> return readOutPostShare()
            "context_cards" -> return readOutContextCards()
            "context_card" -> return readOutContextCard()
            "location" -> return readOutLocation()
        }
        // readJsonValue consumes the unknown element while producing the logged value, which lets
        // the outer array loop move on; a missing type is reported as "...".
        Timber.w("OutPayload: unknown type $type", "object" to readJsonValue().toString())
        return OutPayload.Unknown(type ?: "...")
    }

    /**
     * Peeks keyboard, emojis and _mid from the element, then consumes it, reading only its content
     * object. An element with no content key fails requireNotNull.
     */
    private fun JsonReader.readOutAttachment(): OutPayload {
        val keyboardNames = JsonReader.Options.of(KEYBOARD)
        val keyboardReader = peekJson()
        keyboardReader.beginObject()
        var keyboard: List<String>? = null
        while (keyboardReader.hasNext()) {
            if (keyboardReader.selectName(keyboardNames) == 0) {
                keyboard = KeyboardJsonReader.read(keyboardReader)
            } else {
                keyboardReader.skipNameAndValue()
            }
        }
        keyboardReader.endObject()

        val emojiNames = JsonReader.Options.of("emojis")
        val emojiReader = peekJson()
        emojiReader.beginObject()
        var emoji: MutableList<String>? = null
        while (emojiReader.hasNext()) {
            if (emojiReader.selectName(emojiNames) == 0) {
                emoji = mutableListOf()
                emojiReader.beginArray()
                while (emojiReader.hasNext()) {
                    val item = emojiReader.nextStringOrNull()
                    if (item != null) {
                        emoji.add(item)
                    }
                }
                emojiReader.endArray()
            } else {
                emojiReader.skipNameAndValue()
            }
        }
        emojiReader.endObject()

        val midNames = JsonReader.Options.of(MID)
        val midReader = peekJson()
        midReader.beginObject()
        var mid: String? = null
        while (midReader.hasNext()) {
            if (midReader.selectName(midNames) == 0) {
                mid = midReader.nextStringOrNull()
            } else {
                midReader.skipNameAndValue()
            }
        }
        midReader.endObject()

        var payload: OutPayload? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                CONTENT -> payload = readOutAttachmentContent(keyboard, emoji, mid)
                else -> skipValue()
            }
        }
        endObject()
        return requireNotNull(payload)
    }

    /**
     * The content's type counts only if it appears before data, because it is passed to
     * readOutAttachmentData at the moment data is reached. If data comes first, contentType is
     * still null there and only the data's own type applies.
     */
    private fun JsonReader.readOutAttachmentContent(
        keyboard: List<String>? = null,
        emoji: List<String>? = null,
        mid: String? = null
    ): OutPayload {
        beginObject()
        var contentType: String? = null
        var payload: OutPayload? = null
        while (hasNext()) {
            when (nextName()) {
                TYPE -> contentType = nextStringOrNull()
                // A data value that is not an object is skipped, leaving payload null.
                DATA -> if (peek() == JsonReader.Token.BEGIN_OBJECT) {
                    payload = readOutAttachmentData(contentType, keyboard, emoji, mid)
                } else skipValue()
                else -> skipValue()
            }
        }
        endObject()
        // Without a data object the result is Unknown labelled with the content type, e.g. type
        // "image" and no data gives "image, no data".
        if (payload == null) {
            return OutPayload.Unknown(if (contentType != null) "$contentType, no data" else "...")
        }

        return payload
    }

    // The data's own type wins over the content type
    private fun JsonReader.readOutAttachmentData(
        contentType: String?,
        keyboard: List<String>? = null,
        emoji: List<String>? = null,
        mid: String? = null
    ): OutPayload {
        // Example: content type image with data {"type":"gif","gif":"u"} is read as a gif, while
        // data without a type falls back to image. The type scan runs on a peekJson copy, so the
        // data object is still unread when the chosen reader starts.
        val typeNames = JsonReader.Options.of(TYPE)
        val typeReader = peekJson()
        typeReader.beginObject()
        var type: String? = null
        while (typeReader.hasNext()) {
            if (typeReader.selectName(typeNames) == 0) {
                type = typeReader.nextStringOrNull()
            } else {
                typeReader.skipNameAndValue()
            }
        }
        typeReader.endObject()
        if (type == null) {
            type = contentType
        }
        // file is the only branch that is not given the keyboard.
        when (type) {
            "gif" -> return readOutGif(keyboard, emoji, mid)
            "file" -> return readOutFile(emoji, mid)
            "image" -> return readOutImage(keyboard, emoji, mid)
            "remote_image" -> return readOutRemoteImage(keyboard, emoji, mid)
        }
        // As in readOutPayload, readJsonValue consumes the unrecognised data object so the
        // enclosing content loop can continue.
        Timber.w(
            "OutAttachmentPayload: unknown type [$type]",
            "contentType" to contentType.toString(),
            "object" to readJsonValue().toString()
        )
        return OutPayload.Unknown(type ?: "...")
    }

    /**
     * Width and height stay 0.0 when image_size or either of its keys is absent; image_size is
     * read only when it is an object, by passing the byName lambdas to nextByMap.
     */
    private fun JsonReader.readOutImage(
        keyboard: List<String>? = null,
        emoji: List<String>? = null,
        mid: String? = null
    ): OutPayload.Image {
        var imgSmallUrl: String? = null
        var imgBigUrl: String? = null
        var imgOriginalUrl: String? = null
        var width = 0.0
        var height = 0.0
        // The lambdas assign the enclosing width and height vars, so the values read inside
        // image_size are still there after its loop.
        val byName = mapOf<String, () -> Unit>(
            "width" to { width = nextDouble() },
            "height" to { height = nextDouble() },
        )
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "img_small" -> imgSmallUrl = nextStringOrNull()
                "img_big" -> imgBigUrl = nextStringOrNull()
                "image_size" -> if (peek() == JsonReader.Token.BEGIN_OBJECT) {
                    beginObject()
                    while (hasNext()) nextByMap(byName)
                    endObject()
                } else skipValue()
                "img_original" -> imgOriginalUrl = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return OutPayload.Image(emoji, mid, imgBigUrl, imgSmallUrl, imgOriginalUrl, width, height, keyboard)
    }

    /**
     * The single url fills both the big and the small image slots and the original is null; when
     * called from a card, keyboard, emoji and mid keep their null defaults.
     */
    private fun JsonReader.readOutRemoteImage(
        keyboard: List<String>? = null,
        emoji: List<String>? = null,
        mid: String? = null
    ): OutPayload.Image {
        var url: String? = null
        var width = 0.0
        var height = 0.0
        val byName = mapOf<String, () -> Unit>(
            "width" to { width = nextDouble() },
            "height" to { height = nextDouble() },
        )
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "url" -> url = nextStringOrNull()
                "image_size" -> if (peek() == JsonReader.Token.BEGIN_OBJECT) {
                    beginObject()
                    while (hasNext()) nextByMap(byName)
                    endObject()
                } else skipValue()
                else -> skipValue()
            }
        }
        endObject()

        return OutPayload.Image(emoji, mid, url, url, null, width, height, keyboard)
    }

    /**
     * Same layout as readOutImage plus a gif URL, the one required field here: a gif object
     * without it throws from requireNotNull.
     */
    private fun JsonReader.readOutGif(
        keyboard: List<String>? = null,
        emoji: List<String>? = null,
        mid: String? = null
    ): OutPayload.Gif {
        var imgSmallUrl: String? = null
        var imgBigUrl: String? = null
        var imgOriginalUrl: String? = null
        var gifUrl: String? = null
        var width = 0.0
        var height = 0.0
        val byName = mapOf<String, () -> Unit>(
            "width" to { width = nextDouble() },
            "height" to { height = nextDouble() },
        )
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "img_small" -> imgSmallUrl = nextStringOrNull()
                "img_big" -> imgBigUrl = nextStringOrNull()
                "gif" -> gifUrl = nextStringOrNull()
                "image_size" -> if (peek() == JsonReader.Token.BEGIN_OBJECT) {
                    beginObject()
                    while (hasNext()) nextByMap(byName)
                    endObject()
                } else skipValue()
                "img_original" -> imgOriginalUrl = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return OutPayload.Gif(
            emoji,
            mid,
            imgBigUrl,
            imgSmallUrl,
            imgOriginalUrl,
            requireNotNull(gifUrl),
            width,
            height,
            keyboard
        )
    }

    /**
     * Chooses between Audio and File from the mime text. Any mime containing "audio", e.g.
     * "audio/mpeg", gives Audio carrying only the file URL, so emoji and mid are not kept.
     * Anything else gives File, which also needs a title. A missing mime or file throws.
     */
    private fun JsonReader.readOutFile(
        emoji: List<String>? = null,
        mid: String? = null
    ): OutPayload {
        var file: String? = null
        var mime: String? = null
        var title: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "file" -> file = nextStringOrNull()
                "mime" -> mime = nextStringOrNull()
                "title" -> title = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        val mimeTakeLast = requireNotNull(mime)
        return if (mimeTakeLast.contains("audio")) OutPayload.Audio(requireNotNull(file))
        else OutPayload.File(emoji, mid, requireNotNull(file), mimeTakeLast, requireNotNull(title))
    }

    /**
     * Reads title, subtitle and image from content, and keyboard from beside content; none is
     * required, so a card with no content still returns with null fields.
     */
    private fun JsonReader.readOutCard(): OutPayload.Card {
        var keyboard: List<String>? = null
        var title: String? = null
        var subtitle: String? = null
        var image: OutPayload.Image? = null
        val byName = mapOf<String, () -> Unit>(
            "title" to { title = nextStringOrNull() },
            "subtitle" to { subtitle = nextStringOrNull() },
            "image" to {
                // The image's type is peeked first so that the chosen image reader still sees the
                // whole image object; images inside cards get no keyboard, emoji or mid.
                val typeNames = JsonReader.Options.of(TYPE)
                val typeReader = peekJson()
                typeReader.beginObject()
                var imageType: String? = null
                while (typeReader.hasNext()) {
                    if (typeReader.selectName(typeNames) == 0) {
                        imageType = typeReader.nextStringOrNull()
                    } else {
                        typeReader.skipNameAndValue()
                    }
                }
                typeReader.endObject()
                // An image of any other type is logged and consumed by readJsonValue, leaving
                // image null.
                when (imageType) {
                    "remote_image" -> image = readOutRemoteImage()
                    "image" -> image = readOutImage()
                    else -> Timber.w(
                        "OutCard.Image: unknown type [$imageType]",
                        "object" to readJsonValue().toString()
                    )
                }
            },
        )
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                CONTENT -> {
                    beginObject()
                    while (hasNext()) nextByMap(byName)
                    endObject()
                }
                KEYBOARD -> keyboard = KeyboardJsonReader.read(this)
                else -> skipValue()
            }
        }
        endObject()

        return OutPayload.Card(title, subtitle, image, keyboard)
    }

    /**
     * Although elements is an array, only its first card is kept. A missing elements key throws
     * from requireNotNull, and an empty array throws on index 0. The aspect ratio goes through
     * toCardImageAR, so an absent value gives Unknown.
     */
    private fun JsonReader.readOutContextCards(): OutPayload.ContextCards {
        var style: String? = null
        var cards: List<OutPayload.ContextCard>? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "elements" -> {
                    val elements = mutableListOf<OutPayload.ContextCard>()
                    beginArray()
                    while (hasNext()) {
                        val cardItem = readOutContextCard()
                        if (cardItem != null) {
                            elements.add(cardItem)
                        }
                    }
                    endArray()
                    cards = elements
                }
                "image_aspect_ratio" -> style = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return OutPayload.ContextCards(requireNotNull(cards)[0], style.toCardImageAR())
    }

    /**
     * Same content handling as readOutCard but with no keyboard; names outside content are
     * skipped, and every field may be null.
     */
    private fun JsonReader.readOutContextCard(): OutPayload.ContextCard {
        var title: String? = null
        var subtitle: String? = null
        var image: OutPayload.Image? = null
        val byName = mapOf<String, () -> Unit>(
            "title" to { title = nextStringOrNull() },
            "subtitle" to { subtitle = nextStringOrNull() },
            "image" to {
                val typeNames = JsonReader.Options.of(TYPE)
                val typeReader = peekJson()
                typeReader.beginObject()
                var imageType: String? = null
                while (typeReader.hasNext()) {
                    if (typeReader.selectName(typeNames) == 0) {
                        imageType = typeReader.nextStringOrNull()
                    } else {
                        typeReader.skipNameAndValue()
                    }
                }
                typeReader.endObject()
                when (imageType) {
                    "remote_image" -> image = readOutRemoteImage()
                    "image" -> image = readOutImage()
                    else -> Timber.w(
                        "OutContextCard.Image: unknown type [$imageType]",
                        "object" to readJsonValue().toString()
                    )
                }
            },
        )
        val contentNames = JsonReader.Options.of(CONTENT)
        beginObject()
        while (hasNext()) {
            if (selectName(contentNames) == 0) {
                beginObject()
                while (hasNext()) nextByMap(byName)
                endObject()
            } else {
                skipNameAndValue()
            }
        }
        endObject()
        return OutPayload.ContextCard(title, subtitle, image)
    }

    /**
     * Collects each element through readOutCard. A missing elements key throws, while an empty
     * array gives Unknown("cards") instead of Cards, which is why the return type is the base
     * OutPayload.
     */
    private fun JsonReader.readOutCards(): OutPayload {
        var style: String? = null
        var cards: MutableList<OutPayload.Card>? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "elements" -> {
                    cards = mutableListOf()
                    beginArray()
                    while (hasNext()) {
                        val card = readOutCard()
                        if (card != null) {
                            cards.add(card)
                        }
                    }
                    endArray()
                }
                "image_aspect_ratio" -> style = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return if (requireNotNull(cards).isNotEmpty()) {
            OutPayload.Cards(cards, style.toCardImageAR())
        } else OutPayload.Unknown("cards")
    }

    /**
     * Takes the text from content.text; a missing content or text throws from requireNotNull.
     */
    private fun JsonReader.readOutQuestion(): OutPayload.Question {
        var text: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                CONTENT -> {
                    val textNames = JsonReader.Options.of("text")
                    beginObject()
                    var contentText: String? = null
                    while (hasNext()) {
                        if (selectName(textNames) == 0) {
                            contentText = nextStringOrNull()
                        } else {
                            skipNameAndValue()
                        }
                    }
                    endObject()
                    text = contentText
                }
                else -> skipValue()
            }
        }
        endObject()
        return OutPayload.Question(requireNotNull(text))
    }

    /**
     * Both values come from inside content; the reason id is required and the text is optional.
     */
    private fun JsonReader.readOutOtnRequest(): OutPayload.OtnRequest {
        var id: String? = null
        var text: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                CONTENT -> {
                    beginObject()
                    while (hasNext()) {
                        when (nextName()) {
                            "one_time_notify_reason_id" -> id = nextStringOrNull()
                            "text" -> text = nextStringOrNull()
                            else -> skipValue()
                        }
                    }
                    endObject()
                }
                else -> skipValue()
            }
        }
        endObject()
        return OutPayload.OtnRequest(requireNotNull(id), text)
    }

    /**
     * emoji and mid come from readOutPayload's peek. This method reads content.text, which is
     * required, and an optional keyboard beside content.
     */
    private fun JsonReader.readOutText(
        emoji: List<String>? = null,
        mid: String? = null
    ): OutPayload.Text {
        var text: String? = null
        var keyboard: List<String>? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                CONTENT -> {
                    val textNames = JsonReader.Options.of("text")
                    beginObject()
                    var contentText: String? = null
                    while (hasNext()) {
                        if (selectName(textNames) == 0) {
                            contentText = nextStringOrNull()
                        } else {
                            skipNameAndValue()
                        }
                    }
                    endObject()
                    text = contentText
                }
                KEYBOARD -> keyboard = KeyboardJsonReader.read(this)
                else -> skipValue()
            }
        }
        endObject()
        return OutPayload.Text(emoji, mid, requireNotNull(text), keyboard)
    }

    /**
     * Same content.text lookup as readOutText, but with selectName, so unmatched names at both
     * levels go through skipNameAndValue.
     */
    private fun JsonReader.readOutSms(): OutPayload.Sms {
        var text: String? = null
        val contentNames = JsonReader.Options.of(CONTENT)
        beginObject()
        while (hasNext()) {
            if (selectName(contentNames) == 0) {
                val textNames = JsonReader.Options.of("text")
                beginObject()
                var contentText: String? = null
                while (hasNext()) {
                    if (selectName(textNames) == 0) {
                        contentText = nextStringOrNull()
                    } else {
                        skipNameAndValue()
                    }
                }
                endObject()
                text = contentText
            } else {
                skipNameAndValue()
            }
        }
        endObject()
        return OutPayload.Sms(requireNotNull(text))
    }

    /**
     * content holds an array, yet only its first item is returned; a missing or empty array fails
     * require with IllegalArgumentException.
     */
    private fun JsonReader.readOutMms(): OutPayload.Mms {
        var items: MutableList<OutPayload.Mms>? = null
        val contentNames = JsonReader.Options.of(CONTENT)
        beginObject()
        while (hasNext()) {
            if (selectName(contentNames) == 0) {
                items = mutableListOf()
                beginArray()
                while (hasNext()) {
                    items.add(readOutMmsContentItem())
                }
                endArray()
            } else {
                skipNameAndValue()
            }
        }
        endObject()
        require(!items.isNullOrEmpty())
        return items.first()
    }

    /**
     * media_url and media_type are required, body is optional.
     */
    private fun JsonReader.readOutMmsContentItem(): OutPayload.Mms {
        var mediaUrl: String? = null
        var mediaType: String? = null
        var body: String? = null
        val byName = mapOf<String, () -> Unit>(
            "media_url" to { mediaUrl = nextStringOrNull() },
            "body" to { body = nextStringOrNull() },
            "media_type" to { mediaType = nextStringOrNull() },
        )
        beginObject()
        while (hasNext()) nextByMap(byName)
        endObject()
        return OutPayload.Mms(requireNotNull(mediaUrl), body, requireNotNull(mediaType))
    }

    /**
     * Template and WhatsApp list payloads are parsed by their own readers, which receive this
     * reader still at the element start.
     */
    private fun JsonReader.readOutTemplate(): OutPayload.WhatsappTemplate =
        WhatsappTemplateJsonReader.readWhatsappTemplatePayload(this)

    private fun JsonReader.readOutWhatsappList(): OutPayload.WhatsappList =
        WhatsappListJsonReader.readWhatsappListPayload(this)

    /**
     * mid is read from the "mId" key, not "_mid" as in readOutPayload, and link from content.link;
     * neither is required.
     */
    private fun JsonReader.readOutStoryReply(): OutPayload.StoryReply {
        var mid: String? = null
        var link: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                CONTENT -> {
                    val linkNames = JsonReader.Options.of(LINK)
                    beginObject()
                    var contentLink: String? = null
                    while (hasNext()) {
                        if (selectName(linkNames) == 0) {
                            contentLink = nextStringOrNull()
                        } else {
                            skipNameAndValue()
                        }
                    }
                    endObject()
                    link = contentLink
                }
                "mId" -> mid = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return OutPayload.StoryReply(mid, link)
    }

    /**
     * Same shape as readOutStoryReply, producing StoryMention.
     */
    private fun JsonReader.readOutStoryMention(): OutPayload.StoryMention {
        var mid: String? = null
        var link: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                CONTENT -> {
                    val linkNames = JsonReader.Options.of(LINK)
                    beginObject()
                    var contentLink: String? = null
                    while (hasNext()) {
                        if (selectName(linkNames) == 0) {
                            contentLink = nextStringOrNull()
                        } else {
                            skipNameAndValue()
                        }
                    }
                    endObject()
                    link = contentLink
                }
                "mId" -> mid = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return OutPayload.StoryMention(mid, link)
    }

    /**
     * Same shape again, producing PostShare.
     */
    private fun JsonReader.readOutPostShare(): OutPayload.PostShare {
        var mid: String? = null
        var link: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                CONTENT -> {
                    val linkNames = JsonReader.Options.of(LINK)
                    beginObject()
                    var contentLink: String? = null
                    while (hasNext()) {
                        if (selectName(linkNames) == 0) {
                            contentLink = nextStringOrNull()
                        } else {
                            skipNameAndValue()
                        }
                    }
                    endObject()
                    link = contentLink
                }
                "mId" -> mid = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return OutPayload.PostShare(mid, link)
    }

    /**
     * latitude and longitude are read with nextDouble and are required; mid here uses the _mid
     * key, and name and address are optional.
     */
    private fun JsonReader.readOutLocation(): OutPayload.Location {
        var latitude: Double? = null
        var longitude: Double? = null
        var mid: String? = null
        var name: String? = null
        var address: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "latitude" -> latitude = nextDouble()
                "longitude" -> longitude = nextDouble()
                MID -> mid = nextStringOrNull()
                "name" -> name = nextStringOrNull()
                "address" -> address = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return OutPayload.Location(mid, requireNotNull(latitude), requireNotNull(longitude), name, address)
    }

    /**
     * The order of these names fixes the indices matched in doReadMessagesArray, so any change
     * here must be mirrored there.
     */
    private val OUT_MESSAGE_NAMES = JsonReader.Options.of("_oid", MESSAGES, "sender")

    /**
     * MID is "_mid"; the story and share readers match the literal "mId" instead.
     */
    private const val TYPE = "type"
    private const val MESSAGES = "messages"
    private const val CONTENT = "content"
    private const val MID = "_mid"
    private const val KEYBOARD = "keyboard"
    private const val DATA = "data"
    private const val LINK = "link"
}
