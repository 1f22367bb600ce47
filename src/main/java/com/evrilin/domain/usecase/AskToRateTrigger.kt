/*
 * Lists three trigger values, YES, REMIND and NO, with no behavior of their own.
 */
package com.evrilin.domain.usecase

enum class AskToRateTrigger {
    YES,
    REMIND,
    NO
}
