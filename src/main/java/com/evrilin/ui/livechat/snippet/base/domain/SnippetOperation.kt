/*
 * Lists the two actions a snippet's context menu can request.
 */
package com.evrilin.ui.livechat.snippet.base.domain

enum class SnippetOperation {
    Edit,
    Delete,
}
