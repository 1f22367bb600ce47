/*
 * Builds a FetchPageWithFilterBlock from the session's dependencies and the page id, with null for
 * its last three arguments, then runs it on the dependencies' scope.
 */
package app.automations

import app.coroutine.cancel.CoroutineLauncher2
import app.factory.DependencyPair
import app.factory.FetchPageWithFilterBlock
import app.livechat.settings.ConfigModel

suspend fun FetchPageWithFilterCoroutine(
    session: ConfigModel,
    params: Params
): Any? {
        // Throws ClassCastException when the session's dependencies are not a DependencyPair.
        val deps = (session.dependencies as DependencyPair)
    val pageId = params.pageId
    val block = FetchPageWithFilterBlock(deps, pageId, null, null, null)
    return CoroutineLauncher2.runWithContext(deps.scope, block)
}
