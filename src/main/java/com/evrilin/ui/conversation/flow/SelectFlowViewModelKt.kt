/*
 * Builds reducers of type (UiState) -> UiState for opening a flow folder and paging through it.
 * The opening, data and error reducers ignore the prior state. The paging reducers accept only
 * certain prior states and throw IllegalStateException otherwise. The expected order is
 * folderLoadingMore from Data or NextPageError, then folderLoadMoreData or folderLoadMoreError
 * from NextPageProgress.
 */
package com.evrilin.ui.conversation.flow

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.entity.automation.FlowEntity

private fun FlowChunk.toUiState(channelId: ChannelId) =
    this.flows
        .filter {
            // A flow with no channel ids is kept for every channel, while one listing ids a and b
            // is kept only for a or b.
            it.channelIds.isEmpty() || it.channelIds.any { id ->
                id == channelId
            }
        }
        .let { flows ->
            if ((folders.size + flows.size) == 0) UiState.Empty
            else UiState.Data(
                folders,
                flows
            )
        }

internal fun folderData(
    data: FlowChunk,
    channelId: ChannelId
): (UiState) -> UiState = {
    data.toUiState(channelId)
}

internal fun folderOpening(): (UiState) -> UiState = {
    UiState.EmptyProgress
}

internal fun folderOpenError(error: Throwable): (UiState) -> UiState = {
    UiState.EmptyError(error)
}

internal fun folderLoadingMore(): (UiState) -> UiState = {
    when (it) {
        is UiState.Data -> UiState.NextPageProgress(
            it.folders,
            it.flows
        )
        is UiState.NextPageError -> UiState.NextPageProgress(
            it.folders,
            it.flows
        )
        else -> throw IllegalStateException(
            "Unexpected state $it for loading next page"
        )
    }
}

internal fun folderLoadMoreData(
    data: FlowChunk,
    channelId: ChannelId
): (UiState) -> UiState = { state ->
    if (state is UiState.NextPageProgress) {
        // The previous state's lists are not carried over, and an empty result here gives Data,
        // never Empty.
        UiState.Data(data.folders, data.flows
            .filter { flow -> flow.channelIds.isEmpty() || flow.channelIds.contains(channelId) })
    } else {
        throw IllegalStateException(
            "Unexpected state $state for next page data"
        )
    }
}

internal fun folderLoadMoreError(error: Throwable): (UiState) -> UiState = { state: UiState ->
    if (state is UiState.NextPageProgress) {
        // Keeps the lists from the progress state, so a later folderLoadingMore accepts this error
        // state.
        UiState.NextPageError(state.folders, state.flows, error)
    } else {
        throw IllegalStateException(
            "Unexpected state $state for next page error"
        )
    }
}
