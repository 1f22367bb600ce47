/*
 * Single click callback for the share-feedback card, with no arguments.
 */
package com.evrilin.ui.settings.purchases.presentation

interface ShareFeedbackCardCallbacks {
    fun onShareFeedbackClick()
}
