/*
 * Describes an Instagram business account for selection, including its availability.
 */
package instagram.bo

internal data class InstagramSelectableAccountBo(
    val igBusinessId: String,
    val name: String,
    val username: String,
    val avatarUrl: String?,
    val isAvailable: Boolean
)
