package ae

/** The outlined throw R8 put in the else branch of exhaustive `when`s: d() = throw NoWhenBranchMatchedException. */
object a_2 {
    @JvmStatic
    fun d(): Nothing = throw NoWhenBranchMatchedException()
}
