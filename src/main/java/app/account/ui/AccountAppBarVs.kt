/*
 * Holds the account data that AccountAppBar draws; EMPTY has no avatar and is unmuted.
 */
package app.account.ui

data class AccountAppBarVs(
  val avatarUrl: String?,
  val name: String,
  val isMuted: Boolean
) {
  companion object {
    val EMPTY = AccountAppBarVs(
      avatarUrl = null,
      name = "",
      isMuted = false
    )
  }
}
