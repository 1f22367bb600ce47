/*
 * Re-runs one composable call selected by kind, casting the captured first and second values back
 * to the types that call takes. Most kinds pass a1.c_2.l applied to flags with bit 0 forced on,
 * while kind 1 passes that value without a1.c_2.l. Any kind outside 0 to 8 falls through to
 * calling a on first as a z.l1_2.
 */
package app.coroutine

import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class SwitchLambda2(val first: Any?, val second: Any?, val flags: Int, val kind: Int) :
    Lambda<Unit>(2), (a1.s_2, Int) -> Unit {

    /**
     * Stores modifier in first and the dismiss host in second, which is the order the kind 6
     * branch casts them back in.
     */
    constructor(
        dismissHost: u0.l3_2,
        modifier: n1.p_2,
        flags: Int
    ) : this(modifier, dismissHost, flags, 6) {
        u0.t0_2.a
    }

    /**
     * Puts owner in first so the kind 2 branch can call e on it with flags and second.
     */
    constructor(
        flags: Int,
        second: Any?,
        owner: k0.f0_2
    ) : this(owner, second, flags, 2)

    override fun invoke(composer: a1.s_2, changed: Int) {
        when (kind) {
            // flags or 1 sets the low bit before a1.c_2.l sees it, e.g. flags 6 becomes 7 and
            // flags 7 stays 7.
            0 -> android.support.v4.media.session.c_2.a(
                first as n1.p_2, second as (Any?) -> Any?, composer, a1.c_2.l(flags or 1)
            )
            1 -> sb.f_2.g(first as n1.p_2, second as List<*>, composer, flags or 1)
            2 -> {
                // Skips the content when nothing changed since the last composition
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    (first as k0.f0_2).e(flags, composer, second)
                } else {
                    composer.Q()
                }
            }
            3 -> pb.l.l(first as n1.p_2, second as (Any?, Any?) -> Any?, composer, a1.c_2.l(flags or 1))
            4 -> p0.h_2.a(first as w2.g_2, second as List<*>, composer, a1.c_2.l(flags or 1))
            5 -> p0.t0_2.f(first as t0.n0_2, second as i1.b_2, composer, a1.c_2.l(flags or 1))
            6 -> {
                val dismissHost = second as u0.l3_2
                val modifier = first as n1.p_2
                u0.t0_2.a
                dg.e_2.c(dismissHost, modifier, composer, a1.c_2.l(flags or 1))
            }
            7 -> u0.r3_2.c(first as i1.b_2, second as (Any?, Any?) -> Any?, composer, a1.c_2.l(flags or 1))
            8 -> u0.z4_2.a(first as w2.p0_2, second as (Any?, Any?) -> Any?, composer, a1.c_2.l(flags or 1))
            else -> (first as z.l1_2).a(a1.c_2.l(flags or 1), composer, second)
        }
    }
}
