package com.evrilin.ui.livechat.addresssearch.search.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is latitude only, so upserting an equal latitude replaces that row.
 */
@Entity(tableName = "recent_location")
data class RecentLocation(
        @PrimaryKey
        val latitude: Double,
        val longitude: Double,
        val name: String,
        val address: String?,
        val createdAt: Long = System.currentTimeMillis()
)
