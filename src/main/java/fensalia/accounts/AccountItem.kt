package fensalia.accounts

/**
 * A selectable Instagram account in the connection flow.
 * [isAvailable] is false when the account can not be connected; such items
 * are shown with a disabled action.
 */
internal data class AccountItem(
    val igBusinessId: String,
    val name: String,
    val username: String,
    val avatarUrl: String?,
    val isAvailable: Boolean,
)
