/*
 * Adapts a shared Ref.ObjectRef into a no-argument function. Each invocation passes that same ref
 * to one of eleven static helpers chosen by kind, and returns whatever that helper returns.
 */
package app.braze

import com.braze.communication.dust.h_2
import com.braze.communication.dust.i_2
import com.braze.managers.o_2
import com.braze.storage.p_2
import com.braze.support.ValidationUtils
import com.braze.support.WebContentUtils
import com.braze.ui.support.UriUtils
import kotlin.jvm.internal.Ref

// Shared provider; kind selects which helper is applied to the ref.
class BrazeLazyProvider(
    private val ref: Ref.ObjectRef<*>,
    private val kind: Int
) : Function0<Any?> {
    /**
     * Kinds 0 to 9 each map to one fixed helper. Any other value, including a negative one, falls
     * to the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> UriUtils.c(ref)
        1 -> UriUtils.b(ref)
        2 -> o_2.a(ref)
        3 -> p_2.a(ref)
        4 -> ValidationUtils.e(ref)
        5 -> WebContentUtils.i(ref)
        6 -> WebContentUtils.b(ref)
        7 -> h_2.a(ref)
        8 -> h_2.b(ref)
        9 -> i_2.a(ref)
        else -> i_2.b(ref)
    }
}
