/*
 * Contract for fetching a page's approximate user location, returned as a nullable DTO.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.base.domain

import com.evrilin.data.api.dto.UserApproximateLocationDto
import com.evrilin.domain.entity.Page

interface ApproximateUserLocationRepository {

    suspend fun getLocation(pageId: Page.Id): UserApproximateLocationDto?
}
