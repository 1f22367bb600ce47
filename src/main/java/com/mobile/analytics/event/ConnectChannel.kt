/*
 * Analytics events for the channel-connection screen, as a sealed hierarchy: the screen-level
 * OpenedEvent plus one sealed group per control, each holding a ClickedEvent. Each concrete event
 * hands itself and a fixed numeric code to the inherited id helper and passes its typed parameter
 * objects to toMap. Callers only build an event with the values they have, then read back id and
 * params. Because every level is sealed, the compiler can check a when over ConnectChannel or any
 * group for exhaustiveness.
 */
package com.mobile.analytics.event

sealed class ConnectChannel : Event() {

    /**
     * Logs the screen opening with the four installed-app flags and one of the
     * ConnectChannelStateParam objects. The constructor parameters have no val, so they are not
     * stored as properties and are read only once, by the params initializer.
     */
    class OpenedEvent(
        sourceParam: SourceParam,
        hasInstagramAppParam: HasInstagramAppParam,
        hasFacebookAppParam: HasFacebookAppParam,
        hasFbMessengerAppParam: HasFbMessengerAppParam,
        hasWhatsappAppParam: HasWhatsappAppParam,
        connectChannelStateParam: ConnectChannelStateParam
    ) : ConnectChannel() {
        /**
         * No other event in these files passes the same code to id.
         */
        override val id = id(this, 10269)
        override val params = toMap(
            sourceParam,
            hasInstagramAppParam,
            hasFacebookAppParam,
            hasFbMessengerAppParam,
            hasWhatsappAppParam,
            connectChannelStateParam
        )
    }

    sealed class ConnectFb : ConnectChannel() {

        /**
         * The Facebook click and the FensaLia click take the same seven parameters in the same
         * order: account and channel first, then source, then the four installed-app flags.
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            sourceParam: SourceParam,
            hasInstagramAppParam: HasInstagramAppParam,
            hasFacebookAppParam: HasFacebookAppParam,
            hasFbMessengerAppParam: HasFbMessengerAppParam,
            hasWhatsappAppParam: HasWhatsappAppParam
        ) : ConnectFb() {
            override val id = id(this, 10270)
            override val params = toMap(
                accountIdParam,
                channelParam,
                sourceParam,
                hasInstagramAppParam,
                hasFacebookAppParam,
                hasFbMessengerAppParam,
                hasWhatsappAppParam
            )
        }
    }

    sealed class ConnectWa : ConnectChannel() {

        /**
         * The WhatsApp, SMS, email and Tg clicks report only account, channel and source, without
         * the installed-app flags.
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            sourceParam: SourceParam
        ) : ConnectWa() {
            override val id = id(this, 10271)
            override val params = toMap(
                accountIdParam,
                channelParam,
                sourceParam
            )
        }
    }

    sealed class FensaLia : ConnectChannel() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            sourceParam: SourceParam,
            hasInstagramAppParam: HasInstagramAppParam,
            hasFacebookAppParam: HasFacebookAppParam,
            hasFbMessengerAppParam: HasFbMessengerAppParam,
            hasWhatsappAppParam: HasWhatsappAppParam
        ) : FensaLia() {
            override val id = id(this, 10272)
            override val params = toMap(
                accountIdParam,
                channelParam,
                sourceParam,
                hasInstagramAppParam,
                hasFacebookAppParam,
                hasFbMessengerAppParam,
                hasWhatsappAppParam
            )
        }
    }

    sealed class AlreadyHaveAccount : ConnectChannel() {

        /**
         * AlreadyHaveAccount and Continue are the only events here with no constructor parameters.
         */
        class ClickedEvent : AlreadyHaveAccount() {
            override val id = id(this, 10273)
            /**
             * The explicit Map<String, Any> type is required because emptyMap has no other way to
             * infer its type arguments here.
             */
            override val params: Map<String, Any> = emptyMap()
        }
    }

    sealed class Continue : ConnectChannel() {

        class ClickedEvent : Continue() {
            override val id = id(this, 10274)
            override val params: Map<String, Any> = emptyMap()
        }
    }

    sealed class BackButton : ConnectChannel() {

        class ClickedEvent(
            sourceParam: SourceParam
        ) : BackButton() {
            /**
             * The codes in this file are not contiguous: after 10274 they jump to 10280, 10311,
             * 10312 and 10515.
             */
            override val id = id(this, 10280)
            override val params = toMap(
                sourceParam
            )
        }
    }

    sealed class ConnectSms : ConnectChannel() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            sourceParam: SourceParam
        ) : ConnectSms() {
            override val id = id(this, 10311)
            override val params = toMap(
                accountIdParam,
                channelParam,
                sourceParam
            )
        }
    }

    sealed class ConnectEmail : ConnectChannel() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            sourceParam: SourceParam
        ) : ConnectEmail() {
            override val id = id(this, 10312)
            override val params = toMap(
                accountIdParam,
                channelParam,
                sourceParam
            )
        }
    }

    sealed class ConnectTg : ConnectChannel() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            sourceParam: SourceParam
        ) : ConnectTg() {
            override val id = id(this, 10515)
            override val params = toMap(
                accountIdParam,
                channelParam,
                sourceParam
            )
        }
    }
}
