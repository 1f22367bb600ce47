package app.data.model

/**
 * gender may be null; status is required.
 */
data class UserDbo(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val gender: Gender?,
    val status: UserStatus,
    val tsAdded: Long,
)
