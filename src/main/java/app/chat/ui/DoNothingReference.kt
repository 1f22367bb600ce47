/*
 * Stands as a zero-argument function reference to doNothing on UntypedValueDecoder, and invoking
 * it does nothing.
 */
package app.chat.ui

import app.compose.support.UntypedValueDecoder
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to the no-op doNothing().
public object DoNothingReference : FunctionReferenceImpl(0, UntypedValueDecoder::class.java, "doNothing", "doNothing()V", 1), () -> Any? {
    override fun invoke() {
    }
}
