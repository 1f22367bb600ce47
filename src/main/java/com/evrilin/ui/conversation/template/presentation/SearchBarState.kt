/*
 * Two display states of a search bar: collapsed or expanded.
 */
package com.evrilin.ui.conversation.template.presentation

enum class SearchBarState {
    Collapsed,
    Expanded,
}
