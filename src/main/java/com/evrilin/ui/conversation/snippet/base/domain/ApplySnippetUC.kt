package com.evrilin.ui.conversation.snippet.base.domain

/** ApplySnippetUC under the name its decompiled callers import; the class is com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC. */
typealias ApplySnippetUC = com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC
