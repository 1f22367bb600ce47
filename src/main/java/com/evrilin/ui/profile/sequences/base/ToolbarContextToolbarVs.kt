package com.evrilin.ui.profile.sequences.base

import com.evrilin.common.presentation.toolbar.ToolbarVs

/** The sequences screens' toolbar state, under the name their view models call it by. */
fun ToolbarContext.toToolbarVs(): ToolbarVs = toVs()
