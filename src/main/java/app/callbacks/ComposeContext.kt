package app.callbacks

/*
 * For the decompiled lambda tables of this package: shouldCompose is the runtime Composer's
 * shouldExecute with the arguments in the order the R8 call sites pass them; skipGroup is
 * skipToGroupEnd.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.shouldCompose(flags: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, flags)

fun androidx.compose.runtime.Composer.skipGroup() = skipToGroupEnd()
