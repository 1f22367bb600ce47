/*
 * ThreadEvent listing label ids added to and removed from one user.
 */
package app.pageevents

data class SubscriberLabelsUpdated(
    val pageId: String,
    val userId: String,
    val addedLabelIds: List<String>,
    val removedLabelIds: List<String>,
) : ThreadEvent()
