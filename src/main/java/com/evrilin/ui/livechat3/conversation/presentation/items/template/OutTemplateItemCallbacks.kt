/*
 * Outgoing template items take the outgoing message, template and file observer callbacks in one
 * interface.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.template

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileObserverCallbacks

interface OutTemplateItemCallbacks : OutMessageCallbacks, TemplateCallbacks, FileObserverCallbacks
