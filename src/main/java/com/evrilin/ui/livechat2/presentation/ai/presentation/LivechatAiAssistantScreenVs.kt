package com.evrilin.ui.livechat2.presentation.ai.presentation

/** The AI assistant screen state is the one of the first live chat generation. */
typealias LivechatAiAssistantScreenVs = com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantScreenVs
