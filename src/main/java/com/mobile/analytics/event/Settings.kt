/*
 * Analytics events for a settings screen: push notifications, mute and unmute in an action sheet,
 * opening settings or the push warning, profile deletion and sharing a channel link. Each leaf
 * class passes its own code to id, every event takes the account param, and params is built once,
 * at construction.
 */
package com.mobile.analytics.event

sealed class Settings : Event() {
    class PushNotificationEvent(
        accountIdParam: AccountIdParam,
        actionParam: ActionParam
    ) : Settings() {
        override val id = id(this, 10014)
        override val params = toMap(accountIdParam, actionParam)
    }

    /**
     * Mute and unmute take identical params, so only their class and code differ.
     */
    sealed class ActionSheet : Settings() {
        class UnmuteEvent(accountIdParam: AccountIdParam) : ActionSheet() {
            override val id = id(this, 10015)
            override val params = toMap(accountIdParam)
        }

        class MuteEvent(accountIdParam: AccountIdParam) : ActionSheet() {
            override val id = id(this, 10016)
            override val params = toMap(accountIdParam)
        }
    }

    class OpenEvent(accountIdParam: AccountIdParam) : Settings() {
        override val id = id(this, 10017)
        override val params = toMap(accountIdParam)
    }

    class PushWarningOpenEvent(accountIdParam: AccountIdParam) : Settings() {
        override val id = id(this, 10124)
        override val params = toMap(accountIdParam)
    }

    sealed class DeleteProfile : Settings() {
        class ClickedEvent(accountIdParam: AccountIdParam) : DeleteProfile() {
            override val id = id(this, 10610)
            override val params = toMap(accountIdParam)
        }
    }

    sealed class Channels : Settings() {
        /**
         * Two levels of sealed nesting, Channels and then ShareLink, only group this event;
         * neither of them can be created.
         */
        sealed class ShareLink : Channels() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                channelParam: ChannelParam
            ) : ShareLink() {
                override val id = id(this, 10738)
                override val params = toMap(accountIdParam, channelParam)
            }
        }
    }
}
