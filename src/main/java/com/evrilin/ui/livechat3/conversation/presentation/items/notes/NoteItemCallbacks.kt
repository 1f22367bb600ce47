/*
 * A note item takes the outgoing message callbacks and the text callbacks together.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.notes

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.TextCallbacks

interface NoteItemCallbacks : OutMessageCallbacks, TextCallbacks
