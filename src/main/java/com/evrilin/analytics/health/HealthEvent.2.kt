/*
 * Describes app health events as a sealed hierarchy whose params map is rebuilt on every read:
 * first the id-to-name pair, then whatever extra entries the subclass's createParams returns.
 * Every concrete event shown extends Domain, so that first entry is keyed "domain" with the event
 * name as its value. Events that carry a Throwable also implement ErrorEvent, so callers can read
 * the cause without knowing the concrete type.
 */
package com.evrilin.analytics.health

sealed class HealthEvent constructor(val id: String, val name: String) {

    /**
     * This is a getter, so a new map is built on each access. Because putAll runs after put, a
     * createParams key equal to id would replace the event name.
     */
    val params: Map<String, String> get() = buildMap {
        put(id, name)
        putAll(createParams())
    }

    protected open fun createParams(): Map<String, String> = emptyMap()

    interface ErrorEvent {
        val cause: Throwable
    }

    sealed class Domain constructor(eventName: String) : HealthEvent(ID_DOMAIN, eventName)

    object IgnoredSnackbar : Domain("ignored_snackbar")

    data class Oops(override val cause: Throwable) : Domain("oops"), ErrorEvent

    data class AnalyticsSendingException(override val cause: Throwable) : Domain("analytics_sending_error"), ErrorEvent

    data class DatabaseException(
        val query: String,
        override val cause: Throwable,
    ) : Domain("database_transaction_error"), ErrorEvent {

        enum class Operation(val value: String) {
            SELECT("SELECT"),
            INSERT("INSERT"),
            UPDATE("UPDATE"),
            DELETE("DELETE");

            companion object {
                // Matches the first word of the query against the known operations, ignoring case.
                fun fromQuery(query: String): Operation? {
                    // Splitting with limit 2 keeps only the text before the first space; for
                    // example, "select * from t" yields "select", which matches SELECT. A query
                    // with a leading space yields an empty first token, so the result is null.
                    val operation = Regex(" ").split(query, 2).firstOrNull()
                    return values().firstOrNull { it.value.equals(operation, ignoreCase = true) }
                }
            }
        }

        /**
         * A query whose first word matches no Operation, such as "REPLACE INTO t", is reported
         * with operation "unknown".
         */
        override fun createParams() = mapOf(
            "operation" to (Operation.fromQuery(query)?.value ?: "unknown"),
            "query" to query,
        )
    }

    data class LogoutException(override val cause: Throwable) : Domain("logout_error"), ErrorEvent

    data class UnsupportedMessage(val type: String) : Domain("unsupported_message") {

        override fun createParams() = mapOf("type" to type)
    }

    data class ChannelParsingException(val channel: String, override val cause: Throwable) : Domain("channel_parsing_error"), ErrorEvent {

        override fun createParams() = mapOf(
            "channel" to channel.lowercase()
        )
    }

    /**
     * Names get a prefix, so UnknownNavigation is reported as "deeplink_navigation_error".
     */
    sealed class DeeplinkEvent(name: String) : Domain("deeplink_$name") {

        abstract val deeplink: String

        data class UnknownNavigation(override val deeplink: String) : DeeplinkEvent("navigation_error")

        data class ParsingException(override val deeplink: String) : DeeplinkEvent("parsing_error")
    }

    /**
     * Push implements ErrorEvent at the sealed level, so every Push subclass must supply a cause.
     */
    sealed class Push(name: String) : Domain("push_$name"), ErrorEvent {

        data class Sync( override val cause: Throwable) : Push("token_sync")
    }

    data class ParsingException(
        val type: ParsingType,
        val path: String?,
        val fromSocket: Boolean,
        override val cause: Throwable
    ) : Domain("parsing_error"), ErrorEvent {

        enum class ParsingType { RESPONSE, REQUEST }

        /**
         * A null path is sent as an empty string, and fromSocket is sent as "true" or "false".
         */
        override fun createParams() = mapOf(
            "type" to type.name.lowercase(),
            "path" to (path ?: ""),
            "socket" to "$fromSocket"
        )
    }

    sealed class Socket(name: String) : Domain("socket_$name") {

        data class ConnectionException(override val cause: Throwable) : Socket("connection_exception"), ErrorEvent

        data class UnexpectedClosed(val code: Int, val reason: String) : Socket("unexpected_closed") {

            override fun createParams() = mapOf(
                "code" to code.toString(),
                "reason" to reason
            )
        }
    }

    data class SignInThirdPartySdkException(
        val sdk: ThirdPartySdk,
        override val cause: Throwable
    ) : Domain("sign_in_third_party_sdk_error"), ErrorEvent {

        enum class ThirdPartySdk { FACEBOOK, GOOGLE, APPLE }

        override fun createParams(): Map<String, String> = mapOf(
            "sdk" to sdk.name.lowercase()
        )
    }

    /**
     * Being private, ID_DOMAIN is reachable only from HealthEvent and its nested classes.
     */
    private companion object {
        const val ID_DOMAIN = "domain"
    }
}
