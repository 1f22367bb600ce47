/*
 * Holds a manager's id, with the name and avatar URL both optional.
 */
package app.data.model

data class AssignedManager(
    val id: String,
    val name: String?,
    val avatarUrl: String?,
)
