/*
 * Defines the stored form of a conversation list alias, either All or a label id, and turns it
 * into a string id and back.
 */
package com.evrilin.ui.livechat.common.data

import com.evrilin.domain.entity.EntityId

sealed interface ConversationListAliasDbo : EntityId {
    data object All : ConversationListAliasDbo {
        override fun asStringId(): String = ALIAS_ALL
    }

    data class Label(val labelId: Long) : ConversationListAliasDbo {
        override fun asStringId(): String = "$ALIAS_LABEL_PREFIX$labelId"
    }

    companion object {
        /**
         * Anything but the All marker is read as a label: a leading prefix is stripped and the
         * rest must parse as a Long, else toLong throws, so Label(42) round-trips through
         * label_42.
         */
        fun fromString(value: String): ConversationListAliasDbo {
            return when {
                value == ALIAS_ALL -> All
                else -> Label(value.removePrefix(ALIAS_LABEL_PREFIX).toLong())
            }
        }

        private const val ALIAS_ALL = "all"
        private const val ALIAS_LABEL_PREFIX = "label_"
    }
}
