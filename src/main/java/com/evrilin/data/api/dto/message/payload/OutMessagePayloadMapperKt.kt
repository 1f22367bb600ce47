/*
 * Converts outgoing message DTOs into the messaging layer's display models, with one branch per
 * DTO subtype in mapOutMessagePayload. Nested values go through three helpers: card images through
 * mapCardImage, WhatsApp headers through mapWhatsappHeader, and aspect-ratio strings through
 * mapImageAspectRatio. Missing fields mostly fall back to empty strings, zero sizes or null rather
 * than failing. Content that cannot be mapped becomes a TypedItem carrying a type label. Subtypes
 * matched by no branch are reported through ErrorReporter and yield null.
 */
package com.evrilin.data.api.dto.message.payload

import app.messaging.AudioUrl
import app.messaging.Document
import app.messaging.Gif
import app.messaging.Image2
import app.messaging.Image3
import app.messaging.ListBase
import app.messaging.Location
import app.messaging.MmsMessage
import app.messaging.OtnRequest
import app.messaging.PostShare
import app.messaging.Question
import app.messaging.ScaleMode
import app.messaging.SmsAction
import app.messaging.StoryMention2
import app.messaging.StoryReply2
import app.messaging.Text
import app.messaging.TextMessage2
import app.messaging.TypedItem
import app.messaging.UnknownContent
import app.messaging.Video
import app.messaging.File2
import app.messaging.CardMessage
import app.messaging.CardsMessage
import app.messaging.ContextCardMessage
import app.messaging.ContextCardsMessage
import app.messaging.WhatsappList
import message.WhatsappMessageHeader
import app.messaging.WhatsappTemplate
import chat.ChatState
import reporting.ErrorReporter
import java.util.Locale

/**
 * Returns the display model for this DTO; unknownType is read only by the Unknown branch, as the
 * label of its TypedItem.
 */
internal fun OutMessageModelDto.mapOutMessagePayload(
    unknownType: String?
): ListBase? {
    return when (this) {
        is OutMessageModelDto.Attachment -> {
            // An attachment with no content becomes a bare TypedItem("attachment").
            val attachmentContent = content ?: return TypedItem("attachment")
            // Without data only the content type can be shown
            val data = attachmentContent.data ?: return TypedItem("${attachmentContent.type}, no data")
            // The type inside data wins over the outer content type, so data.type "gif" under
            // content type "image" yields a Gif.
            val type = data.type ?: attachmentContent.type

            // Only button captions are kept: buttons with a null caption are dropped, and a null
            // keyboard stays null rather than becoming an empty list.
            val buttons = keyboard?.mapNotNull {
                it.caption
            }

            // Unrecognised types, such as "video", fall through to a TypedItem carrying that type;
            // a null type falls back to "attachment".
            when (type) {
                "image" -> {
                    Image2(
                        emojis = emojis,
                        messageId = mId,
                        imageUrlBig = data.imgBig,
                        imageUrlSmall = data.imgSmall,
                        imageUrlOriginal = data.imgOriginal,
                        width = data.imageSize?.width ?: 0.0,
                        height = data.imageSize?.height ?: 0.0,
                        keyboard = buttons
                    )
                }
                "gif" -> {
                    // gifUrl falls back to an empty string when data.gif is null, while the
                    // preview image URLs pass through unchanged, nulls included.
                    Gif(
                        emojis = emojis,
                        messageId = mId,
                        imageUrlBig = data.imgBig,
                        imageUrlSmall = data.imgSmall,
                        imageUrlOriginal = data.imgOriginal,
                        gifUrl = data.gif ?: "",
                        width = data.imageSize?.width ?: 0.0,
                        height = data.imageSize?.height ?: 0.0,
                        keyboard = buttons
                    )
                }
                "remote_image" -> {
                    // A remote image has a single URL, so it fills both the big and small slots
                    // and imageUrlOriginal is not passed.
                    Image2(
                        emojis = emojis,
                        messageId = mId,
                        imageUrlBig = data.url,
                        imageUrlSmall = data.url,
                        width = data.imageSize?.width ?: 0.0,
                        height = data.imageSize?.height ?: 0.0,
                        keyboard = buttons
                    )
                }
                "file" -> {
                    // A null mime becomes an empty string, which fails the audio prefix test below
                    // and so yields a File2.
                    val mime = data.mime ?: ""

                    // Any mime starting with "audio", such as "audio/mpeg", turns the file into an
                    // AudioUrl that keeps only the file URL and drops the id, emojis and title.
                    if (mime.startsWith("audio")) {
                        AudioUrl(
                            url = data.file ?: ""
                        )
                    } else {
                        File2(
                            messageId = mId,
                            url = data.file ?: "",
                            emojis = emojis,
                            mime = mime,
                            title = data.title ?: "",
                        )
                    }
                }
                else -> TypedItem(type ?: "attachment")
            }
        }
        is OutMessageModelDto.Card -> {
            val buttons = keyboard?.mapNotNull {
                it.caption
            }

            // The card image goes through mapCardImage, so an image whose type is neither "image"
            // nor "remote_image" ends up null.
            CardMessage(
                title = content?.title,
                description = content?.subtitle,
                image = content?.image?.mapCardImage(),
                buttons = buttons,
            )
        }
        is OutMessageModelDto.Cards -> {
            // The ratio is mapped once and shared by every card in the carousel.
            val imageAspectRatio = imageAspectRatio.mapImageAspectRatio()

            // A null elements list is treated the same as an empty one.
            val cards = elements?.map { card ->
                val buttons = card.keyboard?.mapNotNull {
                    it.caption
                }

                CardMessage(
                    title = card.content?.title,
                    description = card.content?.subtitle,
                    image = card.content?.image?.mapCardImage(),
                    buttons = buttons,
                )
            } ?: emptyList()

            // A carousel with no cards falls back to TypedItem("cards") instead of an empty
            // CardsMessage.
            if (cards.isNotEmpty()) {
                CardsMessage(
                    cards = cards,
                    imageAspectRatio = imageAspectRatio,
                )
            } else {
                TypedItem("cards")
            }
        }
        is OutMessageModelDto.ContextCard -> {
            ContextCardMessage(
                title = content?.title,
                subtitle = content?.subtitle,
                image = content?.image?.mapCardImage(),
            )
        }
        is OutMessageModelDto.ContextCards -> {
            // Only the first element is shown; with no elements, the card is still built, with
            // title, subtitle and image all null.
            val firstCard = elements?.firstOrNull()
            ContextCardsMessage(
                card = ContextCardMessage(
                    title = firstCard?.content?.title,
                    subtitle = firstCard?.content?.subtitle,
                    image = firstCard?.content?.image?.mapCardImage(),
                ),
                imageAspectRatio = imageAspectRatio.mapImageAspectRatio()
            )
        }
        is OutMessageModelDto.Location -> {
            // Missing coordinates default to 0.0, so a location with neither value points at
            // latitude 0, longitude 0.
            Location(
                messageId = mId,
                latitude = latitude ?: 0.0,
                longitude = longitude ?: 0.0,
                locationName = name,
                locationAddress = address
            )
        }
        is OutMessageModelDto.Mms -> {
            // Only the first content entry is used; a null or empty list gives an MmsMessage with
            // empty URL and media type and a null body.
            val mms = content?.firstOrNull()

            MmsMessage(
                mediaUrl = mms?.mediaUrl ?: "",
                body = mms?.body,
                mediaType = mms?.mediaType ?: ""
            )
        }
        is OutMessageModelDto.PlainImage -> {
            // A plain image has one URL, passed only as the original image, with no emojis or
            // keyboard.
            Image2(
                messageId = mId,
                imageUrlOriginal = url,
                width = imageSize?.width ?: 0.0,
                height = imageSize?.height ?: 0.0
            )
        }
        is OutMessageModelDto.PostShare -> {
            PostShare(
                messageId = mId,
                postUrl = content?.link
            )
        }
        is OutMessageModelDto.Question -> {
            Question(
                text = content?.text ?: ""
            )
        }
        is OutMessageModelDto.Sms -> {
            SmsAction(
                text = content?.text ?: ""
            )
        }
        is OutMessageModelDto.StoryMention -> {
            StoryMention2(
                messageId = mId,
                storyUrl = content?.link
            )
        }
        is OutMessageModelDto.StoryReply -> {
            StoryReply2(
                messageId = mId,
                storyUrl = content?.link
            )
        }
        is OutMessageModelDto.Text -> {
            val buttons = keyboard?.mapNotNull {
                it.caption
            }

            // The id prefers mId over plainMid. The text prefers content.text, then directText,
            // then an empty string.
            TextMessage2(
                messageId = mId ?: plainMid,
                text = content?.text ?: directText ?: "",
                keyboard = buttons,
                emojis = emojis,
            )
        }
        is OutMessageModelDto.OtnRequest -> {
            OtnRequest(
                reasonId = content?.reasonId ?: "",
                text = content?.text
            )
        }
        is OutMessageModelDto.Unknown -> {
            // The label comes from the caller's unknownType, not from this DTO.
            TypedItem(
                type = unknownType
            )
        }
        is OutMessageModelDto.WhatsappList -> {
            // Header types outside the four handled by mapWhatsappHeader become null, and an empty
            // footer string is turned into null as well.
            val header = content?.header?.mapWhatsappHeader()

            WhatsappList(
                messageId = mId,
                header = header,
                body = content?.body ?: "",
                footer = content?.footer?.takeIf { it.isNotEmpty() },
                buttonText = content?.button
            )
        }
        is OutMessageModelDto.WhatsappTemplate -> {
            val header = content?.header?.mapWhatsappHeader()
            val buttons = keyboard?.mapNotNull {
                it.caption
            }

            // When body is missing, the template name is shown in its place, then an empty string;
            // the footer gets the same empty-to-null handling as the list branch.
            WhatsappTemplate(
                messageId = mId,
                templateName = content?.name ?: "",
                templateNameHuman = content?.nameHuman,
                header = header,
                body = content?.body ?: content?.name ?: "",
                footer = content?.footer?.takeIf { it.isNotEmpty() },
                language = content?.language,
                buttons = buttons
            )
        }
        else -> {
            // Only subtypes matched by no branch above reach this point; they are reported and
            // yield null.
            ErrorReporter.reportUnknownType()
            null
        }
    }
}

/**
 * Header type is matched case-insensitively, so "image" and "Image" both give Image3; Locale.ROOT
 * keeps the uppercasing independent of the device locale, and any other type or a null type yields
 * null.
 */
internal fun OutMessageModelDto.WhatsappHeaderDto.mapWhatsappHeader(): WhatsappMessageHeader? {
    return when(type?.uppercase(Locale.ROOT)) {
        "TEXT" -> Text(
            text = text ?: ""
        )
        "VIDEO" -> Video(
            url = url ?: ""
        )
        "IMAGE" -> Image3(
            url = url ?: ""
        )
        "DOCUMENT" -> Document(
            url = url ?: "",
            filename = name
        )
        else -> null
    }
}

/**
 * Handles the same two image types as the attachment branch, but without message id, emojis or
 * keyboard; any other type yields null.
 */
internal fun OutMessageModelDto.CardImage.mapCardImage(): Image2? {
    return when (type) {
        "image" -> Image2(
            imageUrlBig = imgBig,
            imageUrlSmall = imgSmall,
            imageUrlOriginal = imgOriginal,
            width = imageSize?.width ?: 0.0,
            height = imageSize?.height ?: 0.0,
        )
        "remote_image" -> Image2(
            imageUrlBig = url,
            imageUrlSmall = url,
            width = imageSize?.width ?: 0.0,
            height = imageSize?.height ?: 0.0,
        )
        else -> {
            null
        }
    }
}

/**
 * "square" maps to SQUARE_SCALED and "horizontal" to HEIGHT_SCALED. Anything else, including null,
 * becomes UnknownContent holding the raw string, or an empty string for null.
 */
internal fun String?.mapImageAspectRatio(): ChatState {
    return when (this) {
        "square" -> ScaleMode.SQUARE_SCALED
        "horizontal" -> ScaleMode.HEIGHT_SCALED
        else -> UnknownContent(this ?: "")
    }
}
