package app.callbacks

/** Compose's Composer under further names; see [Composer]. */
abstract class s_2(real: androidx.compose.runtime.Composer) : a1.s_2(real)

abstract class GroupComposer(real: androidx.compose.runtime.Composer) : s_2(real)

abstract class UiComposer(real: androidx.compose.runtime.Composer) : GroupComposer(real)

/** The one concrete view of a runtime composer; made by [Composer.of]. */
class SlotComposer(real: androidx.compose.runtime.Composer) : composeruntime.UiComposer(real)
