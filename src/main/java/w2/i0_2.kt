package w2

/** Outlined throws under their short names: f = IllegalArgumentException(message), c = IllegalStateException(message). */
object i0_2 {
    @JvmStatic fun f(message: String?): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun c(message: String?): Nothing = throw IllegalStateException(message)
}
