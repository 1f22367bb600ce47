/*
 * Preview tabs, each with the position index used to look it up.
 */
package com.evrilin.ui.automations.preview.cgt.presentation

enum class SyvoTroCgtPreviewTab(val index: Int) {
    POST(index = 0),
    COMMENT(index = 1),
    DM(index = 2);

    companion object {
        /**
         * Throws NoSuchElementException for an index no tab has, such as 3.
         */
        fun fromIndex(index: Int): SyvoTroCgtPreviewTab {
            return entries.first { it.index == index }
        }
    }
}
