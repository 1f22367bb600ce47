/*
 * Sealed event type with one case, ClearQuery, a singleton that carries no data.
 */
package com.evrilin.ui.profile.sequences.select

sealed class SelectSequenceEvent {
    object ClearQuery : SelectSequenceEvent()
}
