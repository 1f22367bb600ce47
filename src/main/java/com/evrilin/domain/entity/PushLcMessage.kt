/*
 * Plain data holder for a pushed message; the avatar defaults to null and notifyAdmin to false.
 */
package com.evrilin.domain.entity

data class PushLcMessage(
    val pageId: Page.Id,
    val pageName: String,
    val userId: User.Id,
    val userName: String,
    val userAva: String? = null,
    val message: String,
    val timestamp: Long,
    val notifyAdmin: Boolean = false
)
