/*
 * Builds and collects the connect-request pipeline for one flow type. The repository's requests
 * for the view model's page and the given type pass through SelectionStateCollector, then
 * ConnectStateFlowCollector, which is told whether the type is FensaLiaUnified. Collection runs
 * through collectSafely, with ConnectResultHandler mode 0 handling a failed collection.
 */
package app.compose

import app.connect.instagram.data.ConnectInstagramRepositoryImpl
import instagram.bo.ConnectMetaFlowType
import app.viewmodel.collectSafely

/** Starts collecting the connect requests of the selected flow type. */
class ConnectStateCollector(private val viewModel: FensaLiaViewModel) :
    suspend (ConnectMetaFlowType) -> Any? {
    override suspend operator fun invoke(p1: ConnectMetaFlowType): Any? {
        val isUnified = p1 == ConnectMetaFlowType.FensaLiaUnified
        val model = viewModel
        val repository = model.repository
        val params = model.params
        val pageId = params.pageId
        // The repository must be ConnectInstagramRepositoryImpl; otherwise the cast throws before
        // any collection starts.
        val requests = ag0.a_2.z(
            (repository as ConnectInstagramRepositoryImpl).observeConnectRequests(pageId, p1),
            SelectionStateCollector(0, model, null)
        )
        val states = ag0.a_2.x(ConnectStateFlowCollector(model, isUnified, null, 0), requests)
        return collectSafely(model, states, ConnectResultHandler(model, 0))
    }
}
