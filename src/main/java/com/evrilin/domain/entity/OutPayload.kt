/*
 * Models outgoing message contents as a closed set of variants, so a `when` over OutPayload can be
 * exhaustive. Each variant is a data class whose equality and copy cover only its constructor
 * fields. The shared reactionsEmoji and mId default to null, and only variants that override them
 * carry other values; nested WhatsappHeader describes the optional header of template and list
 * messages.
 */
package com.evrilin.domain.entity

/**
 * Both properties are open, so reads through an OutPayload reference return the subclass override;
 * variants that do not override them, such as Card or Audio, always report null for both.
 */
sealed class OutPayload(
    open val reactionsEmoji: List<String>? = null,
    open val mId: String? = null
) : Payload() {
    /**
     * mId is overridden but not passed to the base constructor; reads still return this value
     * because the getter is overridden.
     */
    data class Text(
        override val reactionsEmoji: List<String>? = null,
        override val mId: String? = null,
        val text: String,
        val keyboard: List<String>? = null
    ) : OutPayload(reactionsEmoji)

    data class Image(
        override val reactionsEmoji: List<String>? = null,
        override val mId: String? = null,
        val bigUrl: String? = null,
        val smallUrl: String? = null,
        val originalUrl: String? = null,
        val width: Double = 0.0,
        val height: Double = 0.0,
        val keyboard: List<String>? = null
    ) : OutPayload(reactionsEmoji) {
        /**
         * Computed on each read and not part of equals or copy. It returns the first non-null of
         * bigUrl, originalUrl, smallUrl: with bigUrl null, originalUrl "o.jpg" and smallUrl
         * "s.jpg" it gives "o.jpg", and with all three null it gives an empty string.
         */
        val url: String
            get() = bigUrl ?: originalUrl ?: smallUrl ?: ""
    }

    data class Gif(
        override val reactionsEmoji: List<String>? = null,
        override val mId: String? = null,
        val bigUrl: String? = null,
        val smallUrl: String? = null,
        val originalUrl: String? = null,
        val gif: String,
        val width: Double = 0.0,
        val height: Double = 0.0,
        val keyboard: List<String>? = null
    ) : OutPayload(reactionsEmoji)

    data class Card(
        val title: String?,
        val subTitle: String?,
        val image: Image? = null,
        val keyboard: List<String>? = null
    ) : OutPayload()

    /**
     * Every card in the list shares the one imageAspectRatio; an empty list is not rejected here.
     */
    data class Cards(
        val cards: List<Card>,
        val imageAspectRatio: CardImageAR
    ) : OutPayload()

    data class ContextCard(
        val title: String?,
        val subTitle: String?,
        val image: Image? = null
    ) : OutPayload()

    /**
     * Holds a single ContextCard, named first, with its own aspect ratio.
     */
    data class ContextCards(
        val first: ContextCard,
        val imageAspectRatio: CardImageAR
    ) : OutPayload()

    /**
     * mId has no default here, unlike the media variants, so callers must pass it explicitly, even
     * as null.
     */
    data class PostShare(
        override val mId: String?,
        val link: String?
    ) : OutPayload()

    data class StoryMention(
        override val mId: String?,
        val link: String?
    ) : OutPayload()

    data class StoryReply(
        override val mId: String?,
        val link: String?
    ) : OutPayload()

    data class OtnRequest(
        val reasonId: String,
        val text: String?
    ) : OutPayload()

    data class Audio(val url: String) : OutPayload()

    data class File(
        override val reactionsEmoji: List<String>? = null,
        override val mId: String? = null,
        val url: String,
        val mimeType: String = "",
        val title: String = ""
    ) : OutPayload(reactionsEmoji)

    data class Unknown(val type: String?) : OutPayload()

    data class Mms(
        val url: String,
        val text: String? = null,
        val mediaType: String
    ) : OutPayload()

    data class Sms(val text: String) : OutPayload()

    data class Question(val text: String) : OutPayload()

    data class WhatsappTemplate(
        override val mId: String? = null,
        val name: String,
        val nameHuman: String?,
        val header: WhatsappHeader?,
        val body: String,
        val footer: String?,
        val language: String?,
        val keyboard: List<String>? = null
    ) : OutPayload()

    data class WhatsappList(
        override val mId: String? = null,
        val header: WhatsappHeader?,
        val body: String,
        val footer: String?,
        val button: String? = null
    ) : OutPayload()

    data class Location(
        override val mId: String? = null,
        val latitude: Double,
        val longitude: Double,
        val name: String?,
        val address: String?
    ) : OutPayload()

    /**
     * Document is the only header variant with a second field, an optional name beside its url.
     */
    sealed class WhatsappHeader {
        data class Text(val text: String) : WhatsappHeader()
        data class Document(val url: String, val name: String?) : WhatsappHeader()
        data class Image(val url: String) : WhatsappHeader()
        data class Video(val url: String) : WhatsappHeader()
    }
}
