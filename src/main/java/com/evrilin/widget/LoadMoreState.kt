package com.evrilin.widget

/**
 * State of a "load more" row at the end (or start) of a paged list: Idle hides the row, Loading
 * shows the progress, Error shows the retry button.
 */
sealed class LoadMoreState {
    object Idle : LoadMoreState()
    object Loading : LoadMoreState()
    data class Error(val error: Throwable) : LoadMoreState()
}

/** True while the row is shown, i.e. loading or failed. */
fun LoadMoreState.isNotIdle(): Boolean = this != LoadMoreState.Idle
