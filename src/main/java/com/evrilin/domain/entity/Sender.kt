/*
 * Identifies a message sender by string id and optional avatar URL.
 */
package com.evrilin.domain.entity

data class Sender(
    val id: String,
    val avatarUrl: String? = null,
)
