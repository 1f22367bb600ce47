package com.evrilin.ui.conversation.snippet.base.domain

/** CreateOrUpdateSnippetUC under the name its decompiled callers import; the class is com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC. */
typealias CreateOrUpdateSnippetUC = com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC
