/*
 * Validation errors for comment-contains input, currently only EmptyKeywords.
 */
package com.evrilin.ui.automations.base.domain

enum class CommentContainsError: ValidationError {
    EmptyKeywords,
}
