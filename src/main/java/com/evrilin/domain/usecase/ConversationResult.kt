/*
 * Sealed conversation result: a Loading singleton, or an Error wrapping a Throwable.
 */
package com.evrilin.domain.usecase

sealed class ConversationResult {
    object Loading : ConversationResult()
    data class Error(val error: Throwable) : ConversationResult()
}
