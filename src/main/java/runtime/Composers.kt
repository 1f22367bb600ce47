package runtime

// Compose's Composer under the names Kotlin files in this package's importers use; see app.callbacks.Composer.
typealias SlotComposer = app.callbacks.SlotComposer
typealias GroupComposer = app.callbacks.SlotComposer
typealias UiComposer = app.callbacks.SlotComposer
typealias ComposerImpl = app.callbacks.SlotComposer
