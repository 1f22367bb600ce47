package com.evrilin.domain.entity.automation

/**
 * Status of a keyword trigger, from the server's "live", "draft", "trash" and "deleted". Parcels
 * by constant name.
 */
enum class SelectionState {
    LIVE,
    DRAFT,
    TRASH,
    DELETED,
}
