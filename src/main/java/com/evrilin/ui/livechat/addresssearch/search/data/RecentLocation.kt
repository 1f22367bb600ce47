package com.evrilin.ui.livechat.addresssearch.search.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is latitude and longitude, so upserting an equal coordinate replaces that row.
 */
@Entity(tableName = "recent_location", primaryKeys = ["latitude", "longitude"])
data class RecentLocation(
        val latitude: Double,
        val longitude: Double,
        val name: String,
        val address: String?,
        @ColumnInfo(name = "created_at")
        val createdAt: Long = System.currentTimeMillis()
)
