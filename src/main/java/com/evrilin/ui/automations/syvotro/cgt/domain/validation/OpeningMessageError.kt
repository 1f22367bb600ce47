/*
 * Lists validation errors for an opening message and its button label.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation

enum class OpeningMessageError : ValidationError {

    EmptyMessage,
    EmptyButtonLabel
}
