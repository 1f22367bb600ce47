/*
 * Loads a page's basic automations each time the flow is collected, keeps the last successful
 * result in memory and answers namespace lookups from that copy. On success it maps the response,
 * caches it, pushes Instagram setup states to both observers and only then emits the data, so
 * lookups and observers are already current when collectors see it. Until a load succeeds, every
 * getter returns null.
 */
package com.evrilin.ui.automations.list2.basicautomations.data

import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.tryForResult
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsBo
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsRepository
import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver
import com.evrilin.ui.automations.list2.basicautomations.domain.IgFollowToDmSetupObserver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class BasicAutomationsRepositoryImpl @Inject constructor(
    private val pageId: Page.Id,
    private val api: BasicAutomationsApi,
    private val igDefaultReplySetupObserver: IgDefaultReplySetupObserver,
    private val igFollowToDmSetupObserver: IgFollowToDmSetupObserver,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) : BasicAutomationsRepository {

    /**
     * Replaced only on a successful load, so a failed load leaves the previous value in place.
     */
    private var cache: BasicAutomationsBo? = null

    /**
     * Emits Loading first, then Data on success, and Error whenever the result carries an
     * exception. The upstream work runs on the API dispatcher.
     */
    override fun loadBasicAutomations(): Flow<ContentBo<BasicAutomationsBo>> {
        return flow {
            emit(ContentBo.Loading)
            val result = tryForResult { api.getBasicAutomations(pageId.asStringId()) }
            if (result.isSuccess) {
                result.value.toBo().also {
                    cache = it
                    updateDefaultReplyObserver(it)
                    updateFollowToDmObserver(it)
                    emit(ContentBo.Data(it))
                }
            }
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        }.flowOn(apiDispatcher)
    }

    /**
     * Looks only at default replies that hold data and returns the first whose namespace matches;
     * entries of other kinds are skipped.
     */
    override fun getDefaultReplyAutomation(namespace: String): AutomationBo? {
        return cache
            ?.defaultReplies
            ?.filterIsInstance<BasicAutomationsBo.BasicAutomation.Data>()
            ?.firstOrNull { it.automation.namespace == namespace }
            ?.automation
    }

    override fun getFollowToDmAutomation(namespace: String): AutomationBo? {
        val data = cache?.instagramFollowToDm as? BasicAutomationsBo.BasicAutomation.Data
        // With no cache or a non-data entry the left side is null, which never equals the non-null
        // namespace, so null is returned.
        return if (data?.automation?.namespace == namespace) data.automation else null
    }

    override fun getLanviNia(): LanviNiaDto? {
        return cache?.instagramLanviNia
    }

    private fun updateDefaultReplyObserver(result: BasicAutomationsBo) {
        // True only if some default reply is an Instagram one holding data; a missing list counts
        // as not set up.
        val setupState = result.defaultReplies?.any {
            it.channel == ChannelId.Instagram && it is BasicAutomationsBo.BasicAutomation.Data
        } ?: false
        igDefaultReplySetupObserver.setSetupState(setupState)
    }

    private fun updateFollowToDmObserver(result: BasicAutomationsBo) {
        igFollowToDmSetupObserver.setSetupState(result.instagramFollowToDm is BasicAutomationsBo.BasicAutomation.Data)
    }
}
