package callbacks

/** Compose's Composer under another name; see [app.callbacks.Composer]. */
abstract class UiComposer(real: androidx.compose.runtime.Composer) : app.composer.UiComposer(real)
