/*
 * Ignores its Boolean argument and writes the owner's page id into `recentRefresh`.
 */
package app.ui.screens

class FlagLambda(
    val owner: HomeViewModel
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        owner.recentRefresh.value = owner.pageId
    }
}
