/*
 * Callable that closes the menu by writing false into the shared expanded state.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`

import androidx.compose.runtime.MutableState

class InStoryMenuDismiss(private val menuExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
    }
}
