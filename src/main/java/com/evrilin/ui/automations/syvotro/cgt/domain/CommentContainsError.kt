/*
 * Defines the single error reported when specific-word matching is selected but no keywords are
 * set.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain

enum class CommentContainsError : ValidationError {
    EmptyKeywords
}
