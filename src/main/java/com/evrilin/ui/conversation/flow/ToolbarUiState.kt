/*
 * Holds an optional toolbar title and whether a back stack exists.
 */
package com.evrilin.ui.conversation.flow

class ToolbarUiState(
    val title: String? = null,
    val hasBackStack: Boolean = false
)
