/*
 * Shared id, title, timestamps and kind for folders and fields.
 */
package com.evrilin.ui.profile.base.domain.bo

sealed interface CufSortable {
    val id: String
    val title: String
    val lastUsageTs: Long?
    val createdTs: Long
    val kind: Kind
}
