package parsing

/** The health event for a message of a type the app can't show, under the message reader's name. */
typealias UnknownMessageTypeEvent = com.evrilin.analytics.health.HealthEvent.UnsupportedMessage
