/*
 * Pairs a snippet with the context-menu action chosen for it.
 */
package com.evrilin.ui.livechat.snippet.base.domain

import com.evrilin.domain.entity.SnippetBo

data class SelectSnippetContextOperation(
    val snippet: SnippetBo,
    val op: SnippetOperation
)
