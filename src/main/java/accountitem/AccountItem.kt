package accountitem

/** AccountItem under the name its decompiled callers import; the class is fensalia.accounts.AccountItem. */
internal typealias AccountItem = fensalia.accounts.AccountItem
