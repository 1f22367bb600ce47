/*
 * Merges OutMessageCallbacks and StoryCallbacks into one interface, so one handler object can
 * serve both event sets.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.stories.out

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.StoryCallbacks

interface OutDalleDorCallbacks : OutMessageCallbacks, StoryCallbacks
