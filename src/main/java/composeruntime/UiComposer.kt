package composeruntime

/** Compose's Composer under another name; see [app.callbacks.Composer]. */
abstract class UiComposer(real: androidx.compose.runtime.Composer) : callbacks.UiComposer(real)
