/*
 * Looks up a page's approximate location, giving null when none is known.
 */
package com.evrilin.ui.livechat.addresssearch.base.domain

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.Page

interface ApproximateLocationRepository {
    suspend fun getLocation(pageId: Page.Id): LatitudeLongitude?
}
