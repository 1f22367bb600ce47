/*
 * ThreadEvent holding an id, a Long eventId and its pageId.
 */
package app.pageevents

data class ThreadUserRead(
    val id: String,
    val eventId: Long,
    val pageId: String,
) : ThreadEvent()
