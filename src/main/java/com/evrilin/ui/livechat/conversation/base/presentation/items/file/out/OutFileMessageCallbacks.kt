/*
 * Merges three callback interfaces into one type and declares nothing beyond them.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.file.out

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileObserverCallbacks

/**
 * One implementation must cover the abstract members of every parent interface.
 */
interface OutFileMessageCallbacks : OutMessageCallbacks, FileCallbacks, FileObserverCallbacks
