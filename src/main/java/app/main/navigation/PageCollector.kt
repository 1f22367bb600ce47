/*
 * Handles each page by mode. Mode 0 emits its id on the selection channel without suspending, 1
 * stores it as the selected page, and any other mode subscribes to its socket channel.
 */
package app.main.navigation

import com.evrilin.domain.entity.Page

class PageCollector(
    private val viewModel: MainViewModel,
    private val mode: Int,
) {

    suspend fun collect(value: Page) {
        when (mode) {
            0 -> viewModel.pageSelectionChannel.tryEmit(value.id)
            1 -> viewModel.mutableSelectedPage.value = value
            else -> viewModel.webSocketClient.subscribe(value.socketChannel)
        }
    }
}
