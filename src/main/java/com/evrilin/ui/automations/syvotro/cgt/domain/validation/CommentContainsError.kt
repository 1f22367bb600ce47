/*
 * Lists the validation errors for keyword-matching comment triggers.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation

enum class CommentContainsError : ValidationError {
    EmptyKeywords
}
