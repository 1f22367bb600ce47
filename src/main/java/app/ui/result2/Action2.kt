package app.ui.result2

/**
 * Content state of a screen: its data (Data), an empty/error view (Error), or LoadingState.
 */
sealed class Action2
