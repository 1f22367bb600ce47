package com.evrilin.ui.automations.list2.basicautomations.domain

import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import kotlinx.coroutines.flow.Flow

interface BasicAutomationsRepository {

    /**
     * Loading is a Flow; the getters below return values directly.
     */
    fun loadBasicAutomations(): Flow<ContentBo<BasicAutomationsBo>>

    /**
     * Returns the AutomationBo for the given namespace, or null while nothing is loaded.
     */
    fun getDefaultReplyAutomation(namespace: String): AutomationBo?

    fun getFollowToDmAutomation(namespace: String): AutomationBo?

    fun getLanviNia(): LanviNiaDto?
}
