/*
 * Merges the text callbacks and text message menu callbacks into one contract, so card items take
 * both sets without declaring any members of their own.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.TextCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.TextMessageMenuCallbacks

interface CardMessageCallbacks: TextCallbacks, TextMessageMenuCallbacks
