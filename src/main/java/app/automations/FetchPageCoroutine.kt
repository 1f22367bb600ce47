/*
 * Builds a FetchPageBlock from the session's dependencies and the page id in params, then runs it
 * through CoroutineLauncher2 on the dependencies' scope and returns its result.
 */
package app.automations

import app.coroutine.cancel.CoroutineLauncher2
import app.factory.DependencyPair
import app.factory.FetchPageBlock
import app.livechat.settings.ConfigModel

suspend fun FetchPageCoroutine(
    session: ConfigModel,
    params: Params
): Any? {
        // Throws ClassCastException when the session's dependencies are not a DependencyPair.
        val deps = (session.dependencies as DependencyPair)
    val pageId = params.pageId
    val block = FetchPageBlock(deps, pageId, null)
    return CoroutineLauncher2.runWithContext(deps.scope, block)
}
