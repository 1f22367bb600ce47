/*
 * Holds a toolbar's title as a TextValue, with no other state.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.common.presentation.vs.TextValue

class ToolbarVs(
    val title: TextValue
)
