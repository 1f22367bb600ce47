/*
 * Holds the values showCardItem reads to draw one automation card, exposing id through HasId; a
 * true isLoading disables the card click and shows the spinner overlay.
 */
package app.automation.card

import app.util.TrackedArrayList
import automation.model.AutomationStatus
import automation.model.Post
import automation.model.Statistics
import com.evrilin.ui.automations.common.domain.BuilderType
import app.ui.model.HasId

data class AutomationObraVio(
    override val id: String,
    val namespace: String,
    val name: String,
    val channels: TrackedArrayList,
    val lastUpdate: Long,
    val type: BuilderType,
    val status: AutomationStatus?,
    val stats: Statistics,
    val post: Post?,
    val isLoading: Boolean
) : HasId
