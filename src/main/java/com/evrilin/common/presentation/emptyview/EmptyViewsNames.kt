package com.evrilin.common.presentation.emptyview

/** The "nothing found" state of a search, under the name the select-tag/select-sequence screens use. */
val NO_RESULTS_EMPTY_VS: EmptyVs get() = NO_SEARCH_RESULTS_EMPTY_VS
