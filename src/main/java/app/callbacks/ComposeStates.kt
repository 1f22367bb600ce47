package app.callbacks

/*
 * Compose's State under the R8 name n3_2 that the decompiled lambda tables cast their remembered
 * state to; they read it only through .value.
 */
typealias n3_2 = androidx.compose.runtime.State<Any?>
