/*
 * Defines the errors for an enabled opening message whose text or button caption is blank.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain

enum class OpeningMessageError : ValidationError {
    EmptyMessage,
    EmptyButtonLabel,
}
