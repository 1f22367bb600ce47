/*
 * Holds a recent place's coordinates, name, optional address and creation timestamp.
 */
package com.evrilin.ui.livechat3.addresssearch.search.data

data class RecentLocation(
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val address: String?,
    val createdAt: Long = System.currentTimeMillis(),
)
