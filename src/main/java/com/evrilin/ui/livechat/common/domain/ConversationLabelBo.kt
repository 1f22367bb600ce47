/*
 * Models a conversation label as either a plain label, always enabled, or an AI label with its own
 * enabled flag and an intent; both share an id wrapping a Long.
 */
package com.evrilin.ui.livechat.common.domain

sealed interface ConversationLabelBo {
    val id: Id
    val name: String
    val emoji: String
    val isAvailable: Boolean
    val isEnabled: Boolean

    /**
     * For emoji "★" and name "Leads" this gives "★ Leads"; an empty emoji leaves a leading space.
     */
    val displayName: String get() = "$emoji $name"

    data class Default(
        override val id: Id,
        override val name: String,
        override val emoji: String,
        override val isAvailable: Boolean,
    ) : ConversationLabelBo {
        override val isEnabled: Boolean = true
    }

    data class Ai(
        override val id: Id,
        override val name: String,
        override val emoji: String,
        override val isAvailable: Boolean,
        override val isEnabled: Boolean,
        val intent: Intent,
    ) : ConversationLabelBo {
        enum class Intent {
            HotLeads,

            Partnerships,
        }
    }

    @JvmInline
    value class Id(val value: Long)
}
