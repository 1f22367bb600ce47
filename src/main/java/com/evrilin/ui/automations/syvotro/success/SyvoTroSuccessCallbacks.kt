/*
 * Success-screen callbacks: the inherited FeedbackCallbacks plus action and close clicks.
 */
package com.evrilin.ui.automations.syvotro.success

import com.evrilin.design.compose.component.feedback.FeedbackCallbacks

interface SyvoTroSuccessCallbacks : FeedbackCallbacks {
    fun onActionClick()
    fun onCloseClick()
}
