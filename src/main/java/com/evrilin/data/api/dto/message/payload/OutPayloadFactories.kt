/*
 * Forwards the argument names used by mapOutMessagePayload to the constructors of the
 * app.messaging outgoing payloads and the WhatsApp header kinds. The functions only rename, for
 * example emojis to reactionsEmoji, messageId to mId and buttons to keyboard. Image2 is the only
 * function with defaults: nullable arguments default to null and width and height to 0.0, so
 * Image2() with no arguments gives an image with no URLs and a zero size. TextMessage2 is the only
 * function that converts values; every other argument is passed through unchanged.
 */
package com.evrilin.data.api.dto.message.payload

import app.messaging.Attachment
import app.messaging.CardMessage
import app.messaging.ContextCardMessage
import app.messaging.Image

// mapOutMessagePayload builds the app.messaging outgoing payloads with its own argument names (emojis,
// messageId, imageUrlBig, buttons, ...); these hand them on to the payloads' constructors. They live in the
// mapper's package because a function can't share package and parameter types with the class of the same name.

fun Image2(
    emojis: List<String>? = null,
    messageId: String? = null,
    imageUrlBig: String? = null,
    imageUrlSmall: String? = null,
    imageUrlOriginal: String? = null,
    width: Double = 0.0,
    height: Double = 0.0,
    keyboard: List<String>? = null,
) = Image(
    reactionsEmoji = emojis, mId = messageId, bigUrl = imageUrlBig, smallUrl = imageUrlSmall,
    originalUrl = imageUrlOriginal, width = width, height = height, keyboard = keyboard,
)

/**
 * Besides the three still-image URLs, which may be null, Gif requires gifUrl. Unlike Image2, it
 * has no defaults, so every argument must be given.
 */
fun Gif(
    emojis: List<String>?,
    messageId: String?,
    imageUrlBig: String?,
    imageUrlSmall: String?,
    imageUrlOriginal: String?,
    gifUrl: String,
    width: Double,
    height: Double,
    keyboard: List<String>?,
) = app.messaging.Gif(
    reactionsEmoji = emojis, mId = messageId, bigUrl = imageUrlBig, smallUrl = imageUrlSmall,
    originalUrl = imageUrlOriginal, gif = gifUrl, width = width, height = height, keyboard = keyboard,
)

fun AudioUrl(url: String) = app.messaging.AudioUrl(url)

/**
 * mime and title are required, while messageId and emojis may be null.
 */
fun File2(messageId: String?, url: String, emojis: List<String>?, mime: String, title: String) =
    app.messaging.File(mId = messageId, url = url, reactionsEmoji = emojis, mimeType = mime, title = title)

/**
 * The named argument subTitle fits only the imported CardMessage constructor, so this call builds
 * app.messaging.CardMessage rather than calling this function again. description becomes subTitle
 * and buttons becomes keyboard.
 */
fun CardMessage(title: String?, description: String?, image: Image?, buttons: List<String>?) =
    CardMessage(title = title, subTitle = description, image = image, keyboard = buttons)

/**
 * As with CardMessage, the named arguments select the imported ContextCardMessage constructor.
 */
fun ContextCardMessage(title: String?, subtitle: String?, image: Image?) =
    ContextCardMessage(title = title, subTitle = subtitle, image = image)

/**
 * Only one card is given, as first; imageAspectRatio is passed on as the IdHolder it is.
 */
fun ContextCardsMessage(card: ContextCardMessage, imageAspectRatio: app.bridge.IdHolder) =
    app.messaging.ContextCardsMessage(first = card, imageAspectRatio = imageAspectRatio)

/**
 * locationName and locationAddress map to name and address, and either may be null.
 */
fun Location(messageId: String?, latitude: Double, longitude: Double, locationName: String?, locationAddress: String?) =
    app.messaging.Location(mId = messageId, latitude = latitude, longitude = longitude, name = locationName, address = locationAddress)

/**
 * mediaUrl and mediaType are required, while body may be null.
 */
fun MmsMessage(mediaUrl: String, body: String?, mediaType: String) =
    app.messaging.MmsMessage(url = mediaUrl, text = body, mediaType = mediaType)

fun PostShare(messageId: String?, postUrl: String?) = app.messaging.PostShare(mId = messageId, link = postUrl)

fun Question(text: String) = app.messaging.Question(text)

/**
 * StoryMention2 names its id mentionId, whereas StoryReply2 below uses messageId; both take it
 * from messageId here.
 */
fun StoryMention2(messageId: String?, storyUrl: String?) = app.messaging.StoryMention2(mentionId = messageId, link = storyUrl)

fun StoryReply2(messageId: String?, storyUrl: String?) = app.messaging.StoryReply2(messageId = messageId, link = storyUrl)

/**
 * toMutableList builds new mutable lists, so the payload never holds the caller's own list
 * objects, and ?. keeps a null list null. For example, keyboard = listOf("Yes", "No") arrives as a
 * fresh MutableList holding the same two items.
 */
fun TextMessage2(messageId: String?, text: String, keyboard: List<String>?, emojis: List<String>?) =
    app.messaging.TextMessage2(
        messageId = messageId, text = text, reactionsEmoji = emojis?.toMutableList(), keyboard = keyboard?.toMutableList(),
    )

/**
 * buttonText becomes button; the header may be null.
 */
fun WhatsappList(messageId: String?, header: Attachment?, body: String, footer: String?, buttonText: String?) =
    app.messaging.WhatsappList(mId = messageId, header = header, body = body, footer = footer, button = buttonText)

/**
 * templateName is required and templateNameHuman is optional; buttons go to keyboard.
 */
fun WhatsappTemplate(
    messageId: String?,
    templateName: String,
    templateNameHuman: String?,
    header: Attachment?,
    body: String,
    footer: String?,
    language: String?,
    buttons: List<String>?,
) = app.messaging.WhatsappTemplate(
    mId = messageId, name = templateName, nameHuman = templateNameHuman, header = header, body = body,
    footer = footer, language = language, keyboard = buttons,
)

// The WhatsApp header kinds (Java classes, which take no named arguments).

fun Text(text: String) = app.messaging.Text(text)

/**
 * The URL is passed positionally, as for the other header kinds.
 */
fun Video(url: String) = app.messaging.Video(url)

fun Image3(url: String) = app.messaging.Image3(url)

/**
 * filename may be null and is handed on as name.
 */
fun Document(url: String, filename: String?) = app.messaging.Document(url = url, name = filename)
