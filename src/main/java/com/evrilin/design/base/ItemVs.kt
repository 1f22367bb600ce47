package com.evrilin.design.base

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group

// todo this ViewState is designed completely for view paradigm
@Deprecated(message = "Designed for view paradigm. For Jetpack Compose use ItemVs2.")
interface ItemVs : ViewState {
    val id: String
    val group: Group?
    val decoration: Decoration?

    /**
     * Redeclared from ViewState, but equals must not take it into account.
     */
    override val payload: Any?

    // * Do NOT use payload here.
    override fun equals(other: Any?): Boolean
}
