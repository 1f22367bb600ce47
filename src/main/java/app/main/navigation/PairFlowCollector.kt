/*
 * Keeps only the pair's first badge position and writes it to the page store.
 */
package app.main.navigation

class PairFlowCollector(private val viewModel: MainViewModel) {

    suspend fun collect(value: Pair<BadgePosition, BadgePosition>) {
        viewModel.pageStore.value = value.first
    }
}
