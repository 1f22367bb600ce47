package app.action

/**
 * Base for push actions built by PushActionMapper; carries the analytics type label.
 * (Kotlin, so the data-class actions can override analyticsType; Java callers use getAnalyticsType().)
 */
abstract class PushAction(open val analyticsType: String)
