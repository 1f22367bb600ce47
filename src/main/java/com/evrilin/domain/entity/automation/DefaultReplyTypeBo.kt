/*
 * How often a default reply is sent: every time, or once per 24 hours.
 */
package com.evrilin.domain.entity.automation

enum class DefaultReplyTypeBo {
    EVERY_TIME,
    ONCE_PER_24H,
}
