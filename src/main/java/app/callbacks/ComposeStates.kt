package app.callbacks

/*
 * Compose's MutableState and State under the R8 names l1_2 and n3_2 that the decompiled lambda
 * tables cast their remembered state to; they read and write it only through .value.
 */
typealias l1_2 = androidx.compose.runtime.MutableState<Any?>

typealias n3_2 = androidx.compose.runtime.State<Any?>
