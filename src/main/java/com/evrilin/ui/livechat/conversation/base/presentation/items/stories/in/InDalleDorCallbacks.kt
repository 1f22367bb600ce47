/*
 * Merges InMessageCallbacks and StoryCallbacks into one interface, so one handler object can serve
 * both event sets.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.stories.`in`

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.InMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.StoryCallbacks

interface InDalleDorCallbacks : InMessageCallbacks, StoryCallbacks
