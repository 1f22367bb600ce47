package app.profile2

/**
 * The selection state of a tag row (SELECTED, SELECTING, CLEAR, CLEARING): the built tag screen's
 * enum, under the name this package's callers use (ActionDispatcher, TagSpecWithState).
 */
typealias TagSelectionState = com.evrilin.ui.profile.base.presentation.TagSpecWithState.State
