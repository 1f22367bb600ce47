/*
 * Hands its stored config and the single argument, cast to t2.u_2, to x_2.a and returns Unit; an
 * argument of another type fails the cast.
 */
package app.chat.invideomessage

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.lambdas.v_2
import app.lambdas.x_2
import t2.u_2

class ConfigApplier(@JvmField val config: v_2, @JvmField val variant: Int) :
    Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as u_2
        // All nine branches, else included, make the same call, so variant never changes the
        // outcome.
        when (variant) {
            0 -> x_2.a(receiver, this@ConfigApplier.config)
            1 -> x_2.a(receiver, this@ConfigApplier.config)
            2 -> x_2.a(receiver, this@ConfigApplier.config)
            3 -> x_2.a(receiver, config)
            4 -> x_2.a(receiver, config)
            5 -> x_2.a(receiver, config)
            6 -> x_2.a(receiver, this@ConfigApplier.config)
            7 -> x_2.a(receiver, this@ConfigApplier.config)
            else -> x_2.a(receiver, this@ConfigApplier.config)
        }
        return Unit
    }
}
