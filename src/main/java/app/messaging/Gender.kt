package app.messaging

/** The contact's gender under the name User uses (the Gender2 enum). */
typealias Gender = Gender2
