package com.evrilin.ui.livechat3.conversation.presentation.items.stories

/** Built once in the first live chat's items; the third live chat uses it under the same name. */
typealias DalleDorSource = com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorSource
