package com.evrilin.ui.profile.tags.base

import com.evrilin.common.presentation.toolbar.ToolbarVs

/** The tags screens' toolbar state, under the name their view models call it by. */
fun ToolbarContext.toToolbarVs(): ToolbarVs = toVs()
