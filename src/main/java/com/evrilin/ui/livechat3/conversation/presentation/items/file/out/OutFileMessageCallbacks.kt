/*
 * Gives an outgoing file message item one callback type by combining the outgoing-message, file
 * and file-observer callback contracts.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.file.out

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileObserverCallbacks

/**
 * Adds no members, so the handler set is exactly the union of the three parents.
 */
interface OutFileMessageCallbacks : OutMessageCallbacks, FileCallbacks, FileObserverCallbacks
