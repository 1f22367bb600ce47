package fensalia.accounts

import app.util.TrackedArrayList

/**
 * @property items Accounts that can be selected
 * @property connectingIgBusinessId Id of the account being connected, or null
 */
internal data class Accounts(
    val items: TrackedArrayList<AccountItem>,
    val connectingIgBusinessId: String?
) : AccountSelectionState
