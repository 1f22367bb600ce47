package app.data.model

/**
 * gender is typed as ConnectedStatus and may be null; status is required.
 */
data class UserDbo(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val gender: ConnectedStatus?,
    val status: UserStatus,
    val tsAdded: Long,
)
