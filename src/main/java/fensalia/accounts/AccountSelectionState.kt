package fensalia.accounts

/** State of the Instagram account selection (Accounts: the items and the business id being connected). */
internal interface AccountSelectionState
