package com.evrilin.ui.conversation.snippet.base.domain

// The snippet menu's item tag is built once, in ui/livechat's snippet domain.
typealias SelectSnippetContextOperation = com.evrilin.ui.livechat.snippet.base.domain.SelectSnippetContextOperation
