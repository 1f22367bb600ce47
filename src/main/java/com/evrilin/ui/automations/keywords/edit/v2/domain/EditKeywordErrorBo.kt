package com.evrilin.ui.automations.keywords.edit.v2.domain

/**
 * The keyword rule's error: none, or the keyword limit is reached.
 */
enum class EditKeywordErrorBo {
    NO,
    LIMIT_REACHED,
}
