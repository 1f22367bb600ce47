/*
 * Contract for streaming manager lists wrapped in ContentBo and for looking up a single manager by
 * id, which may yield null.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.domain

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.Flow

interface ManagersRepository {
    fun loadManagers(): Flow<ContentBo<List<ManagerDto>>>

    fun getMangerById(id: String): ManagerDto?
}
