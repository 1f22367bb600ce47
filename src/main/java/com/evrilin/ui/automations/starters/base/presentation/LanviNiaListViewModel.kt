package com.evrilin.ui.automations.starters.base.presentation

/**
 * Result key string. Readers of the result must use exactly this value.
 */
const val RESULT_CS_LIST_CHANGED = "cs_list_changed"
