/*
 * Bundles a generic field view state with the screen's initial view state.
 */
package com.evrilin.ui.field.edit.presentation.vs

data class EditFieldInitialVs<VS>(
    val fieldVs: VS,
    val screenVs: EditFieldScreenInitialVs
)
