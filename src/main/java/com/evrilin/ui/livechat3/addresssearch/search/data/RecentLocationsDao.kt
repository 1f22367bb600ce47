/*
 * Declares storage for recent locations: a live stream filtered by a query string,
 * insert-or-update, delete, and one-shot reads of all entries or of query matches.
 */
package com.evrilin.ui.livechat3.addresssearch.search.data

import kotlinx.coroutines.flow.Flow

interface RecentLocationsDao {
    fun observeRecents(query: String): Flow<List<RecentLocation>>

    suspend fun upsert(recent: RecentLocation)

    suspend fun delete(recent: RecentLocation)

    suspend fun getAll(): List<RecentLocation>

    suspend fun search(query: String): List<RecentLocation>
}
