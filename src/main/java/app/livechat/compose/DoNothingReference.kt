/*
 * Supplies one shared no-op function that still identifies itself as a reference to
 * UntypedValueDecoder.doNothing.
 */
package app.livechat.compose

import app.compose.support.UntypedValueDecoder
import kotlin.jvm.internal.FunctionReferenceImpl

class DoNothingReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {
    /**
     * The body is empty, so the owner's method is never called.
     */
    override fun invoke() {}

    companion object {
        @JvmField
        val DO_NOTHING = DoNothingReference(0, UntypedValueDecoder::class.java, "doNothing", "doNothing()V", 1)
    }
}
