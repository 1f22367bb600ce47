package com.evrilin.design.compose.component.buttontabs

/**
 * Internal enum whose two values name the tab and indicator slots.
 */
internal enum class InnerTabSlots {
    Tabs,
    Indicator
}
