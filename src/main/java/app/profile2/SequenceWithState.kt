package app.profile2

/** The profile's sequence row state, imported here by the sequence list items and dispatchers. */
typealias SequenceWithState = com.evrilin.ui.profile.base.presentation.SequenceWithState
