/*
 * Callbacks for outgoing cards, joining the outgoing message callbacks with the card callbacks.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.OutMessageCallbacks

interface OutCardMessageCallbacks : OutMessageCallbacks, CardMessageCallbacks
