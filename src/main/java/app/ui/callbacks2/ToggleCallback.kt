/*
 * A no-argument function that runs one of three actions, chosen by toggle: it sets a back-press
 * callback's enabled state, calls a Boolean callback with the negated value, or sends Unit on an
 * event channel.
 */
package app.ui.callbacks2

import app.flow8.EventChannel
import holder.EventHolder

// toggle selects which of the three actions invoke() performs
class ToggleCallback(
    private val target: Any,
    private val value: Boolean,
    private val toggle: Int
) : () -> Unit {

    /**
     * This constructor always picks the channel branch.
     */
    constructor(value: Boolean, holder: EventHolder): this(holder, value, 2)

    override fun invoke() {
        when (toggle) {
            0 -> (target as BackPressCallback).setEnabled(value)
            1 -> (target as (Boolean) -> Unit)(!value)
            else -> {
                // Nothing is sent when value is false or when the holder's channel is null.
                if (value) {
                    ((target as EventHolder).eventChannel() as EventChannel<Unit>?)?.send(Unit)
                }
            }
        }
    }
}
