package app.signin.apple

/**
 * Sign-in result holding the merge auth state; its toString labels it "MergeFb".
 */
data class MergeFbResult(
    val state: String
) : SignInBase() {
    override fun toString(): String = "MergeFb(authState=$state)"
}
