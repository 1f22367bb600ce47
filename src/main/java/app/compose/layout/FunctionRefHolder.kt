/*
 * Casts the given function to FunctionReferenceImpl at construction, so any other kind of function
 * fails at once.
 */
package app.compose.layout

import kotlin.jvm.internal.FunctionReferenceImpl

abstract class FunctionRefHolder(function: Function2<*, *, *>) {
    val function: FunctionReferenceImpl = function as FunctionReferenceImpl
}
