/*
 * Nullable read-only current user id, plus a stream of id changes.
 */
package com.evrilin.data.prefs.providers

import kotlinx.coroutines.flow.Flow

interface MyIdProvider {
    val myId: String?

    fun observeIdChanges(): Flow<String?>
}
