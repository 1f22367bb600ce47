package app.callbacks

/*
 * Compose's runtime Composer under the name the decompiled lambda tables of this package cast
 * their composer argument to. shouldCompose is the runtime's shouldExecute with the arguments in
 * the order the R8 call sites pass them; skipGroup is skipToGroupEnd.
 */
typealias ComposeContext = androidx.compose.runtime.Composer

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.shouldCompose(flags: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, flags)

fun androidx.compose.runtime.Composer.skipGroup() = skipToGroupEnd()
