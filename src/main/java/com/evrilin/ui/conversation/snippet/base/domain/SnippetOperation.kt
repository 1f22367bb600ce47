package com.evrilin.ui.conversation.snippet.base.domain

// The snippet menu's operations are built once, in ui/livechat's snippet domain.
typealias SnippetOperation = com.evrilin.ui.livechat.snippet.base.domain.SnippetOperation
