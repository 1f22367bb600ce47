/*
 * Loads automation configs from a remote API, patches them with user edits and submits them as new
 * or edited automations, and keeps unsent edits as JSON draft files in the app cache.
 * loadCgtConfig or getAutomation must run before createCgtAutomation or editCgtAutomation, because
 * both store the fetched config in the single in-memory cache that the create and edit methods
 * patch, and a later load replaces it for every page. Draft saves and clears run on appScope and
 * then update igCgtDrafts, the state flow that observeDraftCgtConfig reads. Results reach callers
 * as ContentBo values: network flows run on apiDispatcher and the draft read runs on ioDispatcher.
 */
package com.evrilin.ui.automations.syvotro.base.data

import android.content.Context

import com.google.gson.Gson
import com.evrilin.di.ApiDispatcher
import com.evrilin.di.IoDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.cacheFileExists
import com.evrilin.ex.deleteCacheFile
import com.evrilin.ex.readFromCache
import com.evrilin.ex.saveToCache
import com.evrilin.ex.tryForResult
import com.evrilin.kotlin.ex.throwStateEx
import com.evrilin.timber.Timber
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroAutomationBo
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroCgtDraftBo
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.data.SyvoTroCgtDraftDto
import com.evrilin.ui.automations.syvotro.cgt.data.toBo
import com.evrilin.ui.automations.syvotro.cgt.data.toDto
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class SyvoTroRepositoryImpl @Inject constructor(
    private val api: SyvoTroApi,
    @Named("EB_Gson") private val gson: Gson,
    private val context: Context,
    private val appScope: CoroutineScope,
    private val localDataStore: AutomationsLocalDataStoreImpl,

    @ApiDispatcher
    private val apiDispatcher: CoroutineDispatcher,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : SyvoTroRepository {

    // --- Config state

    private var cache: SyvoTroCache? = null

    // --- Draft state

    private val igCgtDrafts = MutableStateFlow(emptyMap<Page.Id, Boolean>())

    /**
     * The file check runs on the caller's thread on each call and always uses the IgCgtNextPost
     * file name. igCgtDrafts is keyed only by page, so saves and clears for any type overwrite
     * this same entry. A page with no entry reads as false, and distinctUntilChanged drops repeats
     * when a save or clear leaves the value as it was.
     */
    override fun observeDraftCgtConfig(pageId: Page.Id): Flow<Boolean> {
        val fileName = pageId.getCachedConfigFileName(SyvoTroTypeBo.IgCgtNextPost)
        igCgtDrafts.update { prev ->
            prev.toMutableMap().also { it[pageId] = context.cacheFileExists(fileName) }
        }
        return igCgtDrafts.map { it[pageId] ?: false }.distinctUntilChanged()
    }

    override fun loadDraftCgtConfig(
        pageId: Page.Id,
        type: SyvoTroTypeBo,
    ): Flow<ContentBo<SyvoTroCgtDraftBo?>> = flow {
        // Unknown is caught here so that it becomes an Error emission, because cacheKey would
        // otherwise throw from getCachedConfigFileName.
        if (type == SyvoTroTypeBo.Unknown) {
            return@flow emit(ContentBo.Error(IllegalStateException("Unsupported SyvoTroType $type")))
        }

        val fileName = pageId.getCachedConfigFileName(type)
        val json = context.readFromCache(fileName)
        // A missing file means there is no draft, so this emits Data(null) and not an Error.
        if (json == null) {
            emit(ContentBo.Data(null))
            return@flow
        }
        try {
            // Gson returns null for empty JSON, and the safe call turns that case into Data(null)
            // as well.
            val draft = gson.fromJson(json, SyvoTroCgtDraftDto::class.java)?.toBo()
            emit(ContentBo.Data(draft))
        } catch (e: Exception) {
            emit(ContentBo.Error(e))
            Timber.w("Parsing EB config from cache failed! Type: $type, error: $e")
        }
    }.flowOn(ioDispatcher)

    // --- Remote config

    override fun loadCgtConfig(
        pageId: Page.Id,
        type: SyvoTroTypeBo,
    ): Flow<ContentBo<SyvoTroConfigCgtBo>> = flow {
        if (type == SyvoTroTypeBo.Unknown) {
            return@flow emit(ContentBo.Error(IllegalStateException("Unsupported SyvoTroType $type")))
        }
        // Loading comes only after the type check, so an Unknown type produces a single Error with
        // no Loading before it.
        emit(ContentBo.Loading)

        // The raw config is cached before it is mapped, so a mapping failure below still leaves a
        // cache that create or edit can patch.
        tryForResult { api.loadConfig(pageId.asStringId(), type.toDto()) }
            .onSuccess { config ->
                cache = SyvoTroCache(config, config.pathsRelations)

                try {
                    emit(ContentBo.Data(config.toCgtSyvoTroConfigBo(type)))
                } catch (e: Exception) {
                    emit(ContentBo.Error(e))
                    Timber.w("""Mapping EB config from remote failed! Type: $type, error: $e"""")
                }
            }
            .onFailure { emit(ContentBo.Error(it)) }
    }.flowOn(apiDispatcher)

    // --- Draft actions

    override fun saveDraftCgtConfig(
        pageId: Page.Id,
        type: SyvoTroTypeBo,
        draft: SyvoTroCgtDraftBo,
    ) {
        // The work is launched on appScope, so it is not cancelled with the caller. The flag is
        // set only after the file is written, so observers never see true before the file exists.
        appScope.launch(ioDispatcher) {
            val json = gson.toJson(draft.toDto())
            val fileName = pageId.getCachedConfigFileName(type)
            context.saveToCache(fileName, json)
            igCgtDrafts.update { it.toMutableMap().also { m -> m[pageId] = true } }
        }
    }

    /**
     * This mirrors saveDraftCgtConfig: the file is deleted first, and only then is the page's flag
     * set to false.
     */
    override fun clearDraftCgtConfig(pageId: Page.Id, type: SyvoTroTypeBo) {
        appScope.launch(ioDispatcher) {
            val fileName = pageId.getCachedConfigFileName(type)
            context.deleteCacheFile(fileName)
            igCgtDrafts.update { it.toMutableMap().also { m -> m[pageId] = false } }
        }
    }

    // --- CGT actions

    override fun createCgtAutomation(
        pageId: Page.Id,
        type: SyvoTroTypeBo,
        config: SyvoTroConfigCgtBo,
    ): Flow<ContentBo<Unit>> = flow {
        emit(ContentBo.Loading)

        // The field is copied to a local value so that the null check smart-casts, and a load that
        // replaces the field during this flow cannot change what gets patched.
        val cache = cache
        if (cache == null) {
            emit(ContentBo.Error(IllegalStateException("Cache is empty - nothing to patch")))
            return@flow
        }

        // patch merges the user's config into the cached structure using the stored path
        // relations. Any failure here stops the flow before a network call is made.
        val createPayload = try {
            val resultingStructure = cache.config
                .patch(config, cache.pathsRelations, type)
                .structure

            resultingStructure.toDto(type)
        } catch (error: Exception) {
            emit(ContentBo.Error(error))
            Timber.w("Patching EB structure failed: $error")
            return@flow
        }

        tryForResult { api.create(pageId.asStringId(), createPayload) }
            .onSuccess {
                // The draft is cleared only after a successful create, and the clear is launched
                // rather than awaited.
                clearDraftCgtConfig(pageId, type)
                localDataStore.invalidate()
                emit(ContentBo.Data(it))
            }
            .onFailure { emit(ContentBo.Error(it)) }
    }.flowOn(apiDispatcher)

    override fun editCgtAutomation(
        pageId: Page.Id,
        namespace: String,
        config: SyvoTroConfigCgtBo,
        type: SyvoTroTypeBo,
    ): Flow<ContentBo<Unit>> = flow {
        emit(ContentBo.Loading)

        val cache = cache
        if (cache == null) {
            emit(ContentBo.Error(IllegalStateException("Cache is empty - nothing to patch")))
            return@flow
        }

        val editPayload = try {
            // Unlike create, edit sends the patched structure without toDto(type), wrapped with
            // the namespace, and it leaves the draft file in place.
            cache.config.patch(config, cache.pathsRelations, type).structure
        } catch (error: Exception) {
            emit(ContentBo.Error(error))
            Timber.w("Patching EB structure failed: $error")
            return@flow
        }

        tryForResult { api.editAutomation(pageId.asStringId(), SyvoTroUpdateRequestDto(namespace, editPayload)) }
            .onSuccess {
                localDataStore.invalidate()
                emit(ContentBo.Data(it))
            }
            .onFailure { emit(ContentBo.Error(it)) }
    }.flowOn(apiDispatcher)

    override fun getAutomation(
        pageId: Page.Id,
        namespace: String,
    ): Flow<ContentBo<SyvoTroAutomationBo>> = flow {
        emit(ContentBo.Loading)

        tryForResult { api.getAutomation(pageId.asStringId(), namespace) }
            .onSuccess {
                val bo = it.toBo()
                // The fetched view and structure are rebuilt into a config DTO so that a later
                // editCgtAutomation patches this automation's structure.
                val dto = SyvoTroConfigDto(view = it.view, structure = it.structure)
                cache = SyvoTroCache(dto, dto.pathsRelations)
                emit(ContentBo.Data(bo))
            }
            .onFailure { emit(ContentBo.Error(it)) }
    }.flowOn(apiDispatcher)

    override fun setAutomationStatus(
        pageId: Page.Id,
        namespace: String,
        status: SyvoTroAutomationBo.Status,
    ): Flow<ContentBo<Unit>> = flow {
        emit(ContentBo.Loading)

        // Changing the status leaves the cache and the drafts alone and only invalidates the local
        // store.
        tryForResult { api.setAutomationStatus(pageId.asStringId(), SyvoTroAutomationStatusDto(namespace, status.toDto())) }
            .onSuccess {
                localDataStore.invalidate()
                emit(ContentBo.Data(it))
            }
            .onFailure { emit(ContentBo.Error(it)) }
    }.flowOn(apiDispatcher)

    // --- Cache file names

    private fun Page.Id.getCachedConfigFileName(type: SyvoTroTypeBo): String {
        // For example, IgCgtNextPost with a page id of 42 gives
        // "cache_easy_builder_cgt_next_post_42.json", so each page and type pair has its own file.
        return "cache_${type.cacheKey()}_${asStringId()}.json"
    }

    /**
     * Any type other than these three throws, which is why the flows check for Unknown before they
     * build a file name.
     */
    private fun SyvoTroTypeBo.cacheKey(): String = when (this) {
        SyvoTroTypeBo.IgCgt -> "easy_generator"
        SyvoTroTypeBo.IgCgtOptionalOm -> "easy_builder_cgt"
        SyvoTroTypeBo.IgCgtNextPost -> "easy_builder_cgt_next_post"
        else -> throwStateEx("Unsupported SyvoTroType: $this")
    }
}
