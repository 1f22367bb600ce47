/*
 * Maps AI feedback status strings to fixed objects, each keeping its wire string in value.
 */
package com.evrilin.ui.livechat.common.domain

sealed class ConversationLabelAiFeedbackStatusBo(val value: String) {
    object Good : ConversationLabelAiFeedbackStatusBo(value = "good")

    object Bad : ConversationLabelAiFeedbackStatusBo(value = "bad")

    object BadReverted : ConversationLabelAiFeedbackStatusBo(value = "bad_reverted")

    object Unknown : ConversationLabelAiFeedbackStatusBo(value = "unknown")

    companion object {
        /**
         * Null input gives null, but any unrecognized string, such as "neutral", falls back to
         * Unknown, so only a missing value yields null.
         */
        fun of(value: String?): ConversationLabelAiFeedbackStatusBo? {
            if (value == null) return null

            return when (value) {
                Good.value -> Good
                Bad.value -> Bad
                BadReverted.value -> BadReverted
                Unknown.value -> Unknown
                else -> Unknown
            }
        }
    }
}
