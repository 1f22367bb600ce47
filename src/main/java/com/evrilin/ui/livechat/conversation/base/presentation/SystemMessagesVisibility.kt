/*
 * Two-state flag for whether system messages show, with negation via ! and conversion to and from
 * Boolean.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

enum class SystemMessagesVisibility{
    Visible,
    Hidden;

    operator fun not() = when(this){
        Visible -> Hidden
        Hidden -> Visible
    }

    val isVisible get() = this == Visible

    companion object{
        fun from(isVisible: Boolean) = if(isVisible) Visible else Hidden
    }
}
