/*
 * Merges three callback interfaces into one type and adds no members of its own.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.file.`in`

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.InMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileObserverCallbacks

/**
 * An implementer must supply the abstract members of all three parents.
 */
interface InFileMessageCallbacks : InMessageCallbacks, FileCallbacks, FileObserverCallbacks
