package com.evrilin.domain.entity

/**
 * Pick the value that matches the screen where proRequired was triggered.
 */
enum class ProRequiredType {
    /**
     * This must be used when proRequired is triggered from Automation section.
     */
    AUTOMATION,

    /**
     * This must be used when proRequired is triggered from Inbox.
     */
    INBOX,

    /**
     * This must be used when proRequired is triggered from Grandfathering feature.
     */
    GRANDFATHERING,
}
