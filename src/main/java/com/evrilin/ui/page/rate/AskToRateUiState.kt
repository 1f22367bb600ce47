/*
 * Enumerates three plain states, ASK, REMIND and NO, with no attached data.
 */
package com.evrilin.ui.page.rate

enum class AskToRateUiState {
    ASK,
    REMIND,
    NO,
}
