/*
 * Contract for loading a page's managers as content states and looking up one manager by id.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.domain

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.Flow

interface ManagersRepository {
    fun loadManagers(): Flow<ContentBo<List<ManagerDto>>>

    fun getMangerById(id: String): ManagerDto?
}
