package app.runtime

/** Compose's Composer under another name; see [app.callbacks.Composer]. */
typealias UiComposer = app.callbacks.SlotComposer
