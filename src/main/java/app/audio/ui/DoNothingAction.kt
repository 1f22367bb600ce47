package app.audio.ui

/**
 * One shared instance is remembered as the double-click handler, so it is never reallocated.
 */
internal object DoNothingAction : Function0<Unit> {
    // Intentionally a no-op callback.
    override fun invoke() {
    }
}
