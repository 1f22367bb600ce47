/*
 * Gives an incoming file message item one callback type by combining the incoming-message, file
 * and file-observer callback contracts.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.file.`in`

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.InMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileObserverCallbacks

/**
 * Declares no members of its own, so an implementer must supply every member of all three parent
 * interfaces.
 */
interface InFileMessageCallbacks : InMessageCallbacks, FileCallbacks, FileObserverCallbacks
