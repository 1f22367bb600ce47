/*
 * Defines the closed set of health events that the tracking helpers report, each giving a fixed
 * name string plus an optional path and string props for a tracker to record. Most failure events
 * also extend Exception, or Throwable in the socket connection case, so the original cause stays
 * attached to the event object. The Push, Socket and DeeplinkEvent groups add a category string.
 * Push and Socket default their name to that category, but each concrete class overrides name with
 * its own constant.
 */
package com.evrilin.analytics.health

private const val OOPS_ERROR_EVENT = "oops"
private const val PUSH_TOKEN_SYNC_EVENT = "token_sync"
private const val UNSUPPORTED_MESSAGE_EVENT = "unsupported_message"
private const val CHANNEL_PARSING_ERROR_EVENT = "channel_parsing_error"
private const val PARSING_ERROR_EVENT = "parsing_error"
private const val UNEXPECTED_CLOSED_EVENT = "unexpected_closed"
private const val CONNECTION_EXCEPTION_EVENT = "connection_exception"
private const val DATABASE_ERROR_EVENT = "database_transaction_error"
private const val LOGOUT_ERROR_EVENT = "logout_error"
private const val NAVIGATION_ERROR_EVENT = "navigation_error"
private const val SIGN_IN_THIRD_PARTY_SDK_ERROR_EVENT = "sign_in_third_party_sdk_error"
private const val ANALYTICS_SENDING_ERROR_EVENT = "analytics_sending_error"
private const val IGNORED_SNACKBAR_EVENT = "ignored_snackbar"

private const val PUSH_EVENT = "push"
private const val SOCKET_EVENT = "socket"
private const val DEEPLINK_EVENT_KEY = "deeplink"

sealed interface HealthEvent {
    class Oops(cause: Throwable) : Exception(cause), HealthEvent {
        override val name: String = OOPS_ERROR_EVENT
    }

    interface Push : HealthEvent {
        val category: String get() = PUSH_EVENT
        override val name: String get() = category

        class Sync(cause: Throwable) : Exception(cause), Push {
            override val name: String = PUSH_TOKEN_SYNC_EVENT
        }
    }

    class UnsupportedMessage(channel: String) : HealthEvent {
        override val name: String = UNSUPPORTED_MESSAGE_EVENT
        override val props: Map<String, String?> = mapOf("channel" to channel)
    }

    class ChannelParsingException(channel: String, cause: Throwable) : HealthEvent, Exception(cause) {
        override val name: String = CHANNEL_PARSING_ERROR_EVENT
        override val props: Map<String, String?> = mapOf("channel" to channel)
    }

    /**
     * The optional path lands in props under "path", possibly as null, while the path property
     * stays null; fromSocket is stored as "true" or "false".
     */
    class ParsingException(type: ParsingType, path: String? = null, fromSocket: Boolean, cause: Throwable) : HealthEvent, Exception(cause) {
        override val name: String = PARSING_ERROR_EVENT
        override val props: Map<String, String?> = mapOf(
            "type" to type.key,
            "path" to path,
            "from_socket" to fromSocket.toString(),
        )

        /**
         * Each key is the text sent as the "type" prop, e.g. ILLEGAL_TYPE yields "illegal_type".
         */
        enum class ParsingType(val key: String) {
            MISSED_PROPERTY("missed_property"),
            ILLEGAL_ARGUMENT("illegal_argument"),
            ILLEGAL_TYPE("illegal_type")
        }
    }

    interface Socket : HealthEvent {
        val category: String get() = SOCKET_EVENT
        override val name: String get() = category

        /**
         * Unlike most events here, this one is not an exception and carries no cause, only the
         * close code and reason as string props.
         */
        class UnexpectedClosed(code: Int, reason: String) : Socket {
            override val name: String = UNEXPECTED_CLOSED_EVENT
            override val props: Map<String, String?> = mapOf("code" to code.toString(), "reason" to reason)
        }

        /**
         * Extends Throwable directly, not Exception, so a catch block for Exception would not
         * match it if it were thrown.
         */
        class ConnectionException(cause: Throwable) : Throwable(cause), Socket {
            override val name: String = CONNECTION_EXCEPTION_EVENT
        }
    }

    class DatabaseException(expression: String, cause: Throwable) : HealthEvent, Exception(cause) {
        override val name: String = DATABASE_ERROR_EVENT
        /**
         * The failing query string is reported through path; props stay empty.
         */
        override val path: String? = expression
    }

    class LogoutException(cause: Throwable) : HealthEvent, Exception(cause) {
        override val name: String = LOGOUT_ERROR_EVENT
    }

    interface DeeplinkEvent : HealthEvent {
        val category: String get() = DEEPLINK_EVENT_KEY

        /**
         * Exposes the deeplink as path; subclasses must still supply name, since neither
         * DeeplinkEvent nor Base defines it.
         */
        abstract class Base(val deeplink: String) : DeeplinkEvent {
            override val path: String = deeplink
        }

        class UnknownNavigation(deeplink: String) : Base(deeplink) {
            override val name: String = NAVIGATION_ERROR_EVENT
        }

        class ParsingException(deeplink: String) : Base(deeplink) {
            override val name: String = "deeplink_parsing"
            /**
             * The deeplink is repeated under "raw_deeplink" as well as in path; the name is an
             * inline literal rather than a file constant.
             */
            override val props: Map<String, String?> = mapOf("raw_deeplink" to deeplink)
        }
    }

    class SignInThirdPartySdkException(sdk: ThirdPartySdk, cause: Throwable) : HealthEvent, Exception(cause) {
        override val name: String = SIGN_IN_THIRD_PARTY_SDK_ERROR_EVENT
        override val props: Map<String, String?> = mapOf(
            "sdk" to sdk.value,
        )

        enum class ThirdPartySdk(val value: String) {
            FACEBOOK("facebook")
        }
    }

    class AnalyticsSendingException(cause: Throwable) : HealthEvent, Exception(cause) {
        override val name: String = ANALYTICS_SENDING_ERROR_EVENT
    }

    object IgnoredSnackbar : HealthEvent {
        override val name: String = IGNORED_SNACKBAR_EVENT
    }

    /**
     * Defaults shared by every event are no path and no props unless a subtype overrides them;
     * name has no default, so each concrete type must set it.
     */
    val path: String? get() = null
    val props: Map<String, String?> get() = emptyMap()
    val name: String
}
