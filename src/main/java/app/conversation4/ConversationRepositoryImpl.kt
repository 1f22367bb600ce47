/*
 * Reads one conversation by page id and user id with a blocking query, passing this repository
 * into the database action. The companion converts AiIntent, ConversationState and UserStatus to
 * and from stored strings. Each string spells the constant's name, and parsing any unknown string
 * throws IllegalArgumentException instead of yielding null.
 */
package app.conversation4

import app.conversation.AiIntent
import app.conversation.ConversationDbAction
import app.data.model.ConversationState
import app.data.model.UserStatus
import app.database.TypedHolder
import app.db.DbHelper
import app.dbaccess.queryBlocking
import com.evrilin.data.db.dbo.ConversationDbo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

/**
 * Pairs of converters between enums and their stored strings. They are static, so the binders and
 * database actions call them without an instance of this repository.
 */
class ConversationRepositoryImpl(
    val database: DbHelper,
) : DeliveryStatusWriter {

    /**
     * Built once per repository instance from a conversation insert adapter and an update adapter.
     */
    private val cache = TypedHolder(6, ConversationInsertAdapter(), ConversationUpdateAdapter())

    companion object {

        // Accepts exactly two strings, case-sensitive. Anything else, the empty string included,
        // throws.
        @JvmStatic
        fun parseLeadCategory(value: String): AiIntent? {
            return when (value) {
                "HotLeads" -> AiIntent.HotLeads
                "Partnerships" -> AiIntent.Partnerships
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        @JvmStatic
        fun stateToString(conversationState: ConversationState): String? {
            // The when has no else branch, so a new ConversationState constant stops compilation
            // until it gets a string here. parseStateString has to be given the same string by
            // hand.
            return when (conversationState) {
                ConversationState.Opened -> "Opened"
                ConversationState.Closed -> "Closed"
            }
        }

        @JvmStatic
        fun subscriptionStatusToString(conversationState: UserStatus): String? {
            // Each status is stored under its own constant name, so the output round-trips:
            // NoOptIn becomes "NoOptIn", and parseSubscriptionStatus turns that back into NoOptIn.
            return when (conversationState) {
                UserStatus.Active -> "Active"
                UserStatus.Unsubscribed -> "Unsubscribed"
                UserStatus.NoOptIn -> "NoOptIn"
                UserStatus.Deleted -> "Deleted"
                UserStatus.Inactive -> "Inactive"
                UserStatus.Guest -> "Guest"
                UserStatus.Unknown -> "Unknown"
            }
        }

        @JvmStatic
        fun parseStateString(value: String): ConversationState? {
            // Exact match only: "opened", or "Opened" with a leading space, throws
            // IllegalArgumentException.
            return when (value) {
                "Opened" -> ConversationState.Opened
                "Closed" -> ConversationState.Closed
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        @JvmStatic
        fun parseSubscriptionStatus(value: String): UserStatus? {
            // Mirrors subscriptionStatusToString string for string. A stored status missing from
            // this list throws instead of mapping to UserStatus.Unknown.
            return when (value) {
                "Active" -> UserStatus.Active
                "Unsubscribed" -> UserStatus.Unsubscribed
                "NoOptIn" -> UserStatus.NoOptIn
                "Deleted" -> UserStatus.Deleted
                "Inactive" -> UserStatus.Inactive
                "Guest" -> UserStatus.Guest
                "Unknown" -> UserStatus.Unknown
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }

    /**
     * Passes this repository to the action; the converters above are reached statically.
     */
    fun findConversation(id: Page.Id, userId: User.Id): ConversationDbo? {
        // read-only, outside of a transaction
        return queryBlocking(
            database,
            true,
            false,
            ConversationDbAction(
                id,
                userId,
                this
            )
        )
    }
}
