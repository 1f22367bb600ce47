/*
 * Joins OutMessageCallbacks with CardMessageCallbacks into one interface and declares no members
 * of its own.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.cards.base

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.OutMessageCallbacks

interface OutCardMessageCallbacks : OutMessageCallbacks, CardMessageCallbacks
