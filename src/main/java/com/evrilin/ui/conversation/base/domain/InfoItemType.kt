/*
 * Enumerates info item types; SMS_PAID_FEATURE is its only constant.
 */
package com.evrilin.ui.conversation.base.domain

enum class InfoItemType {
    SMS_PAID_FEATURE
}
