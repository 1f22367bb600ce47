package a1

/**
 * Compose's Composer under its short name; see [app.callbacks.Composer]. Kotlin callers read
 * `inserting` and `compoundKeyHash` here as R and S.
 */
abstract class s_2(real: androidx.compose.runtime.Composer) : app.callbacks.Composer(real) {
    val R: Boolean get() = real.inserting
    val S: Int get() = keyHash
}
