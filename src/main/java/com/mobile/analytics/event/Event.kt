package com.mobile.analytics.event

/**
 * One analytics event: a numeric id with its name, and the params sent with it.
 * Subclasses set [id] (through [id]) and either [params] or [baseParams] (through [toMap]).
 */
abstract class Event {

    abstract val id: EventId

    /**
     * The params this event carries, built once by the subclass.
     */
    open val baseParams: Map<String, Any?> = emptyMap()

    /**
     * What the trackers send: the base params unless a subclass lists its own.
     */
    open val params: Map<String, Any?>
        get() = baseParams

    val name: String
        get() = id.name

    /**
     * The id of this event, named after its class (see [eventName]).
     */
    protected fun id(value: Int): EventId = id(this, value)

    /**
     * The same as id(value), for callers that name the argument eventId.
     */
    protected fun id(eventId: Int, unused: Unit = Unit): EventId = id(this, eventId)
}

/**
 * The numeric id an event is sent under, with the event's name.
 */
data class EventId(val id: Int, val name: String)

/**
 * Pairs [event] with its numeric [id]. Only the class of [event] is read, so this may run while
 * the event is still being built.
 */
fun id(event: Event, id: Int): EventId = EventId(id, eventName(event.javaClass))

/**
 * The event name is taken from its class path below the package: each enclosing class and the
 * class itself, without the trailing "Event", in snake case joined by "_"
 * (Paywall.OpenedEvent gives "paywall_opened").
 */
internal fun eventName(type: Class<*>): String =
    type.name.substringAfterLast('.')
        .split('$')
        .filter { it.isNotEmpty() }
        .joinToString("_") { part -> snakeCase(part.removeSuffix("Event")) }
        .ifEmpty { type.name }

/**
 * "IgKeywords" gives "ig_keywords"; underscores already in the name stay single.
 */
internal fun snakeCase(name: String): String = buildString {
    name.forEachIndexed { index, c ->
        if (c.isUpperCase()) {
            if (index > 0 && last() != '_') append('_')
            append(c.lowercaseChar())
        } else {
            append(c)
        }
    }
}
