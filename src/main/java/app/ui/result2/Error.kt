/*
 * Action2 case carrying an EmptyViewState as its data.
 */
package app.ui.result2

import app.emptystate.EmptyViewState

data class Error(
    val data: EmptyViewState,
) : Action2()
