/*
 * Describes one automation folder; the mapper fills a missing path with "/".
 */
package com.evrilin.ui.automations.list2.base.domain

data class AutomationFolderBo(
    val path: String,
    val title: String,
    val itemsCount: Long = 0L
)
