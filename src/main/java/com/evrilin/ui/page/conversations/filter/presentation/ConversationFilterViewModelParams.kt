/*
 * Returns the args unchanged, so they serve directly as the ViewModel's params.
 */
package com.evrilin.ui.page.conversations.filter.presentation

fun ConversationFilterArgs.toParams(): ConversationFilterArgs {
    return this
}
