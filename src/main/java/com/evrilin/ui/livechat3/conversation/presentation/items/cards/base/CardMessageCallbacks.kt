/*
 * Bundles the text, text-menu and share-message callback interfaces so one implementer can handle
 * a card message's interactions; it declares no members of its own.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.cards.base

import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.TextCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.menu.TextMenuCallbacks

interface CardMessageCallbacks : TextCallbacks, TextMenuCallbacks, ShareMessageCallbacks
