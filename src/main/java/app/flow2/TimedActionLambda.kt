/*
 * Runs one of four actions on the owner's flowOwner, chosen by variant: perform with delta and a
 * false or true flag, execute with a holder of delta as user input, or an offset from a PackedLong
 * argument.
 */
package app.flow2

import app.coroutine.ActionSource
import app.values.PackedLong

internal class TimedActionLambda(val owner: TimedOwner, var delta: Long, val variant: Int) {

    /**
     * Variant 3 falls into the else branch, which reads its amount from the argument, so delta
     * stays 0L there.
     */
    constructor(owner: TimedOwner) : this(owner, 0L, 3)

    public suspend operator fun invoke(value: Any?): Any? = when (variant) {

        0 -> {
            owner.flowOwner.perform(delta, false)
            Unit
        }

        1 -> {
            val dataModelHolder = DataViewModelHolder(delta, null)
            owner.flowOwner.execute(ActionSource.UserInput, dataModelHolder)
            Unit
        }

        2 -> {
            owner.flowOwner.perform(delta, true)
            Unit
        }

        else -> {
            // This variant takes its amount from the argument rather than from the constructor.
            val amount = (value as PackedLong).value
            val offset = androidx.compose.foundation.gestures.a_2.a(owner.flowOwner, amount)
            offset
        }

    }

}
