package composition

/** Compose's Composer under another name; see [app.callbacks.Composer]. */
typealias GroupComposer = app.callbacks.SlotComposer
