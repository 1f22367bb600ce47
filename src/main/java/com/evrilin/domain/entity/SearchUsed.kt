/*
 * Records a search use by page, id, type and timestamp.
 */
package com.evrilin.domain.entity

class SearchUsed(
    val pageId: Page.Id,
    val id: String,
    val type: String,
    val ts: Long,
)
