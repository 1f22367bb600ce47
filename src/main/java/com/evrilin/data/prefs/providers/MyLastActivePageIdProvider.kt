/*
 * Streams the last active page id as a nullable value over time.
 */
package com.evrilin.data.prefs.providers

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface MyLastActivePageIdProvider {

    fun observeLastActivePageChanges(): Flow<Page.Id?>
}
