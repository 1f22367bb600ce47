package com.evrilin.ui.profile.fields.edit.presentation

/**
 * Bulk editing operation specifier.
 */
enum class BulkOp { SET, CLEAR }
