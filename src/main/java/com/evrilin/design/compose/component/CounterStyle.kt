/*
 * Picks which palette colour pair a Counter badge draws with.
 */
package com.evrilin.design.compose.component

enum class CounterStyle {
    PRIMARY,
    SECONDARY,
}
