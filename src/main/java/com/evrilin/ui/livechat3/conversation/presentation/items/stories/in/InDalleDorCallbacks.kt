/*
 * Combines the incoming-message callbacks with the story callbacks into one contract for incoming
 * DalleDor items.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.InMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.StoryCallbacks

interface InDalleDorCallbacks :
    InMessageCallbacks,
    StoryCallbacks
