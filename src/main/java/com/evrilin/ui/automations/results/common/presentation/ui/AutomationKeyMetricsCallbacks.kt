/*
 * Combines the metrics, banner and feedback callback contracts into one handler interface.
 */
package com.evrilin.ui.automations.results.common.presentation.ui

import com.evrilin.design.compose.component.feedback.FeedbackCallbacks

interface AutomationKeyMetricsCallbacks : MetricsCallbacks, BannersCallbacks, FeedbackCallbacks
