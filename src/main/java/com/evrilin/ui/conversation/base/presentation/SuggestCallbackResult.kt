/*
 * Holds a suggestion payload together with the integer position passed alongside it.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.ui.suggest.domain.SuggestPayload

class SuggestCallbackResult(
    val payload: SuggestPayload,
    val position: Int,
)
