/*
 * Holds one process-wide event batch. initSession must run before session or getTransformedEvents
 * is read, because both lateinit fields throw until then. Each call replaces the session and
 * starts a new, empty transformed-event list.
 */
package app.util4

import app.request.AnalyticsSdk

object EventBatchState {
    lateinit var session: EventSession
     var pendingCount:Int = 0

    fun initSession(
        eventType: String?,
        sentAt: String?,
        sessionId: String?
    ) {
        // Synchronizes with the SDK's logging state.
        synchronized(AnalyticsSdk.loggingLock) {}
        session = EventSession(
            eventType = eventType,
            sentAt = sentAt,
            session = sessionId
        )
        transformedEvents = mutableListOf<Any>();
    }
    private lateinit var transformedEvents: MutableList<Any>
    fun getTransformedEvents(): List<Any> = transformedEvents
    val successCodes = hashSetOf(200, 202)
    val retryCodes = hashSetOf(503, 504, 429)
}
