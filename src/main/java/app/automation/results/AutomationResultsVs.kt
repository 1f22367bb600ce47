/*
 * Immutable view state for the automation results screen: its name, metrics content, banners, a
 * feedback flag and three flags for the live toggle.
 */
package app.automation.results

import app.messaging.ContentBase
import app.util.TrackedArrayList
import templates.emptystate.TemplatesEmptyReason

data class AutomationResultsVs(
    val automationName: String,
    val metrics: ContentBase,
    val banners: TrackedArrayList<TemplatesEmptyReason>,
    val askForFeedback: Boolean,
    val isLiveToggleVisible: Boolean,
    val isLiveChecked: Boolean,
    val isLiveEnabled: Boolean,
)
