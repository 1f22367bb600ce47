/*
 * Serves pages from the store's database, refreshes them from the source and links a page to a
 * channel, moving each step onto the coroutine context of the store or source it touches.
 * Constructing a repository launches a job on the given scope and dispatcher that holds the events
 * and this repository.
 */
package factory

import billing.BillingStore
import billing.PurchaseEvents
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result
import app.coroutine.MultiCaseSuspendLambda
import app.conversation4.PageDaoImpl
import app.ui.screens.MappedFlow2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lookup.PageIdQuery
import app.util7.ProtoUtils
import app.conversation.PageQuery

class PageRepository(
    source: RepositoryArgs,
    store: DatabaseProviderArgs,
    settings: BillingStore,
    events: PurchaseEvents,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
) {
    val source: RepositoryArgs
    val store: DatabaseProviderArgs
    val settings: BillingStore

    init {
        this.source = source
        this.store = store
        this.settings = settings
        scope.launch(dispatcher, block = MultiCaseSuspendLambda(13, events, this))
    }

    fun get(id: Page.Id): Flow<Page> {
        val store = this.store
        val dao = store.database.pageDao() as PageDaoImpl
        val pages = ProtoUtils.createFlow(dao.database, false, arrayOf("pages"), PageIdQuery(id, 4))
        // distinctUntilChanged drops repeated equal pages, and flowOn runs the query and mapping
        // on the store's context instead of the collector's.
        return MappedFlow2(pages, 11).distinctUntilChanged().flowOn(store.scope)
    }

    suspend fun refreshPages(): Result<*> {
        // The stored preference may be null, and it is passed to the query as it is.
        val value = settings.preferences.current.value as String?
        val source = this.source
        val result = withContext(source.scope, PageQuery(5, source, value)) as Result<*>
        // Pages are saved only after a successful fetch. A success with 3 pages returns Result(3),
        // and a failure's value is wrapped again and returned.
        if (result.isSuccess) {
            val pages = result.value as List<*>
            val store = this.store
            withContext(store.scope, PageQuery(3, store, pages))
        }
        if (result.isSuccess) {
            return Result((result.value as List<*>).size)
        }
        return Result(result.value)
    }

    suspend fun linkChannel(id: Page.Id, channelId: ChannelId) {
        val store = this.store
        withContext(store.scope, PageChannelLambda(store, id, channelId))
    }
}
