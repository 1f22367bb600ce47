/*
 * Lists the three values, ASK, REMIND and NO, that the repository's action flow emits.
 */
package com.evrilin.ui.asktorate.domain

enum class AskToRateAction {
    ASK,
    REMIND,
    NO
}
