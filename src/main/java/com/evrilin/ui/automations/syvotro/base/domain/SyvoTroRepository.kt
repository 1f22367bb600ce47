/*
 * Declares the page-scoped operations for Cgt automations: draft configs are observed, loaded,
 * saved and cleared by page and type, live configs are created, edited and loaded, and an
 * automation is fetched, or has its status set, by namespace. Most calls return a Flow of
 * ContentBo, while draft save and clear return nothing.
 */
package com.evrilin.ui.automations.syvotro.base.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import kotlinx.coroutines.flow.Flow

interface SyvoTroRepository {
    fun observeDraftCgtConfig(pageId: Page.Id): Flow<Boolean>

    fun loadDraftCgtConfig(pageId: Page.Id, type: SyvoTroTypeBo): Flow<ContentBo<SyvoTroCgtDraftBo?>>
    fun saveDraftCgtConfig(pageId: Page.Id, type: SyvoTroTypeBo, draft: SyvoTroCgtDraftBo)
    fun clearDraftCgtConfig(pageId: Page.Id, type: SyvoTroTypeBo)

    fun createCgtAutomation(pageId: Page.Id, type: SyvoTroTypeBo, config: SyvoTroConfigCgtBo): Flow<ContentBo<Unit>>
    /**
     * Unlike createCgtAutomation, namespace comes second and type comes last.
     */
    fun editCgtAutomation(pageId: Page.Id, namespace: String, config: SyvoTroConfigCgtBo, type: SyvoTroTypeBo): Flow<ContentBo<Unit>>
    fun loadCgtConfig(pageId: Page.Id, type: SyvoTroTypeBo): Flow<ContentBo<SyvoTroConfigCgtBo>>

    fun getAutomation(pageId: Page.Id, namespace: String): Flow<ContentBo<SyvoTroAutomationBo?>>
    fun setAutomationStatus(pageId: Page.Id, namespace: String, status: SyvoTroAutomationBo.Status): Flow<ContentBo<Unit>>
}
