/*
 * Models one sign-in messaging channel as a sealed type. Each subclass fixes its Id through the
 * base constructor and carries a Status: it can be connected, shows how-to-connect instructions,
 * is connected with an optional profile name and avatar, or is coming soon.
 */
package com.evrilin.ui.signin.connect.base.domain

sealed class ChannelConnectionBo(
    val id: Id,
    open val status: Status,
) {
    sealed class Status {
        object Connect : Status()
        object HowToConnect : Status()
        data class Connected(val name: String? = null, val avatarUrl: String? = null) : Status()
        object ComingSoon : Status()
    }

    /**
     * The five social channels also carry an optional link, defaulting to null, while Sms and
     * Email hold only a status.
     */
    data class Facebook(
        override val status: Status,
        val link: String? = null,
    ) : ChannelConnectionBo(Id.FACEBOOK, status)

    data class WhatsApp(
        override val status: Status,
        val link: String? = null,
    ) : ChannelConnectionBo(Id.WHATSAPP, status)

    data class Instagram(
        override val status: Status,
        val link: String? = null,
    ) : ChannelConnectionBo(Id.INSTAGRAM, status)

    data class Telegram(
        override val status: Status,
        val link: String? = null,
    ) : ChannelConnectionBo(Id.TELEGRAM, status)

    data class TikTok(
        override val status: Status,
        val link: String? = null,
    ) : ChannelConnectionBo(Id.TIKTOK, status)

    data class Sms(override val status: Status) : ChannelConnectionBo(Id.SMS, status)

    data class Email(override val status: Status) : ChannelConnectionBo(Id.EMAIL, status)

    /**
     * Each subclass passes its own constant here, so two instances of the same subclass always
     * share one Id.
     */
    enum class Id {
        FACEBOOK, WHATSAPP, INSTAGRAM, TELEGRAM, TIKTOK, SMS, EMAIL
    }
}
